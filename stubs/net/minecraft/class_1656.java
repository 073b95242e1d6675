package net.minecraft;

// Stand-in for Minecraft's PlayerAbilities (class_1656): whether the player may fly and is flying.
public class class_1656 {
    public boolean field_7478;
    public boolean field_7479;
}
