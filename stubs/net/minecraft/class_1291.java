package net.minecraft;

// Stand-in for Minecraft's StatusEffect (class_1291): a named effect.
public record class_1291(String name) {}
