package net.minecraft;

// Stand-in for Minecraft's WitherSkullEntity (class_1687): a wither skull, launched from the owner along a direction.
public class class_1687 extends class_1676 {
    public class_1687(class_1937 world, class_1309 owner, class_243 velocity) {
        super(world, owner);
        method_18799(velocity);
    }
}
