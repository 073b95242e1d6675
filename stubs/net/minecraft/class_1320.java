package net.minecraft;

// Stand-in for Minecraft's EntityAttribute (class_1320): a named attribute with a default value.
public record class_1320(String name, double fallback) {}
