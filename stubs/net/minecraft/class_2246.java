package net.minecraft;

// Stand-in for Minecraft's Blocks (class_2246): the blocks the mod reads and places, and ground to stand on.
public final class class_2246 {
    /**
     * Each block has one state in this stub; in Minecraft, water and ladder have many.
     */
    public static final class_2248 field_10124 = new class_2248("air", true, false);
    public static final class_2248 field_10340 = new class_2248("stone", false, true);
    public static final class_2248 field_10515 = new class_2248("netherrack", false, true);
    public static final class_2248 field_10382 = new class_2248("water", false, false);
    public static final class_2248 field_10164 = new class_2248("lava", false, false);
    public static final class_2248 field_10092 = new class_2248("magma_block", false, true);
    public static final class_2248 field_10110 = new class_2248("frosted_ice", false, true);
    public static final class_2248 field_10343 = new class_2248("cobweb", false, false);
    public static final class_2248 field_9983 = new class_2248("ladder", false, false);
}
