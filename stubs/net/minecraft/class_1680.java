package net.minecraft;

// Stand-in for Minecraft's SnowballEntity (class_1680): a snowball, thrown from the owner's eyes.
public class class_1680 extends class_1676 {
    public class_1680(class_1937 world, class_1309 owner) { super(world, owner); }
}
