package net.minecraft;

// Stand-in for Minecraft's EntityAttributes (class_5134): the attributes the mod and its origins use.
public final class class_5134 {
    public static final class_6880<class_1320> field_23716 = entry("max_health", 20.0);
    public static final class_6880<class_1320> field_23724 = entry("armor", 0.0);
    /**
     * The game's defaults for these two are 0.7 and 2.0, not these player base values.
     */
    public static final class_6880<class_1320> field_23719 = entry("movement_speed", 0.1);
    public static final class_6880<class_1320> field_23721 = entry("attack_damage", 1.0);
    public static final class_6880<class_1320> field_47759 = entry("entity_interaction_range", 3.0);
    public static final class_6880<class_1320> field_47758 = entry("block_interaction_range", 4.5);

    private static class_6880<class_1320> entry(String name, double fallback) {
        return new class_6880<>(new class_1320(name, fallback));
    }
}
