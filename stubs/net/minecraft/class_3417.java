package net.minecraft;

// Stand-in for Minecraft's SoundEvents (class_3417): the sounds the mod plays.
public final class class_3417 {
    /**
     * Ids here are plain strings without a namespace; the game's sound events hold a namespaced
     * identifier.
     */
    public static final class_3414 field_14757 = new class_3414("entity.enderman.teleport");
    public static final class_3414 field_14879 = new class_3414("entity.ender_pearl.throw");
    public static final class_3414 field_14970 = new class_3414("entity.blaze.shoot");
    public static final class_3414 field_14702 = new class_3414("entity.firework_rocket.launch");
    public static final class_3414 field_14869 = new class_3414("entity.phantom.flap");
    public static final class_3414 field_14813 = new class_3414("entity.phantom.swoop");
    public static final class_6880<class_3414> field_49049 = new class_6880<>(new class_3414("entity.wind_charge.wind_burst"));
    public static final class_6880<class_3414> field_23060 = new class_6880<>(new class_3414("ambient.soul_sand_valley.mood"));
}
