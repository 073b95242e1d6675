package net.minecraft;

// Stand-in for Minecraft's EnderPearlEntity (class_1684): an ender pearl, thrown from the owner's eyes.
public class class_1684 extends class_1676 {
    public class_1684(class_1937 world, class_1309 owner) { super(world, owner); }
}
