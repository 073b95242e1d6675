package net.minecraft;

// Stand-in for Minecraft's GameMode (class_1934).
public enum class_1934 { field_9215, field_9220, field_9219 }
