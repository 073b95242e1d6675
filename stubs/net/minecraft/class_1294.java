package net.minecraft;

// Stand-in for Minecraft's StatusEffects (class_1294): the effects the mod and its origins use.
public final class class_1294 {
    public static final class_6880<class_1291> field_5904 = entry("speed");
    public static final class_6880<class_1291> field_5909 = entry("slowness");
    public static final class_6880<class_1291> field_5910 = entry("strength");
    public static final class_6880<class_1291> field_5911 = entry("weakness");
    public static final class_6880<class_1291> field_5913 = entry("jump_boost");
    public static final class_6880<class_1291> field_5905 = entry("invisibility");
    public static final class_6880<class_1291> field_5919 = entry("blindness");
    public static final class_6880<class_1291> field_5925 = entry("night_vision");
    public static final class_6880<class_1291> field_5903 = entry("hunger");
    public static final class_6880<class_1291> field_5899 = entry("poison");
    public static final class_6880<class_1291> field_5912 = entry("glowing");

    /**
     * Entries are bare holders registered nowhere, unlike Minecraft, which registers each effect.
     */
    private static class_6880<class_1291> entry(String name) { return new class_6880<>(new class_1291(name)); }
}
