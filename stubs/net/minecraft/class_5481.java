package net.minecraft;

// Stand-in for Minecraft's OrderedText (class_5481): one wrapped line, kept as a string.
public record class_5481(String text) {}
