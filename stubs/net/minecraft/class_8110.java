package net.minecraft;

// Stand-in for Minecraft's DamageType (class_8110): only its registry keys are used.
public record class_8110(String msgId) {}
