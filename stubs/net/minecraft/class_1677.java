package net.minecraft;

// Stand-in for Minecraft's SmallFireballEntity (class_1677): a small fireball, launched from the owner along a direction.
public class class_1677 extends class_1676 {
    public class_1677(class_1937 world, class_1309 owner, class_243 velocity) {
        super(world, owner);
        method_18799(velocity);
    }
}
