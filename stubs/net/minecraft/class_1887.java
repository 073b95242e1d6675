package net.minecraft;

// Stand-in for Minecraft's Enchantment (class_1887): a value of the enchantment registry, which the server loads
// with its data; nothing more is modelled.
public final class class_1887 {}
