package net.minecraft;

// Stand-in for Minecraft's ParticleEffect (class_2394): a particle's name.
public record class_2394(String name) {}
