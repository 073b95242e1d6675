package net.minecraft;

// Stand-in for Minecraft's SpiderEntity (class_1628): a spider, a mob with no AI.
public class class_1628 extends class_1308 {
    public class_1628(class_1937 world) { super(world); }
}
