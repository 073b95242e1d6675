/*
 * Only these eighteen items exist in this stub, unlike Minecraft's Items, which declares every
 * vanilla item.
 */
package net.minecraft;

// Stand-in for Minecraft's Items (class_1802): the items the mod names, and a few for origin icons and armor.
public final class class_1802 {
    public static final class_1792 field_8162 = new class_1792("air", 0);
    public static final class_1792 field_8803 = new class_1792("egg", 0);
    public static final class_1792 field_8833 = new class_1792("elytra", 432);
    public static final class_1792 field_49814 = new class_1792("mace", 500);
    public static final class_1792 field_8107 = new class_1792("arrow", 0);
    public static final class_1792 field_8634 = new class_1792("ender_pearl", 0);
    public static final class_1792 field_8153 = new class_1792("feather", 0);
    public static final class_1792 field_8614 = new class_1792("phantom_membrane", 0);
    public static final class_1792 field_8276 = new class_1792("string", 0);
    public static final class_1792 field_8894 = new class_1792("blaze_powder", 0);
    public static final class_1792 field_8815 = new class_1792("shulker_shell", 0);
    public static final class_1792 field_8543 = new class_1792("snowball", 0);
    public static final class_1792 field_8695 = new class_1792("gold_ingot", 0);
    public static final class_1792 field_8791 = new class_1792("wither_skeleton_skull", 0);
    public static final class_1792 field_8680 = new class_1792("spider_eye", 0);
    public static final class_1792 field_8288 = new class_1792("glowstone_dust", 0);
    public static final class_1792 field_8229 = new class_1792("bread", 0);
    public static final class_1792 field_8058 = new class_1792("diamond_chestplate", 528);
}
