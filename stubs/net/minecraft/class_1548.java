package net.minecraft;

// Stand-in for Minecraft's CreeperEntity (class_1548): a creeper, a mob with no AI.
public class class_1548 extends class_1308 {
    public class_1548(class_1937 world) { super(world); }
}
