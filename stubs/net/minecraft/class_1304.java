package net.minecraft;

// Stand-in for Minecraft's EquipmentSlot (class_1304).
public enum class_1304 { field_6166, field_6172, field_6174, field_6169 }
