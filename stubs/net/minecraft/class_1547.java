package net.minecraft;

// Stand-in for Minecraft's AbstractSkeletonEntity (class_1547): a skeleton, a mob with no AI.
public class class_1547 extends class_1308 {
    public class_1547(class_1937 world) { super(world); }
}
