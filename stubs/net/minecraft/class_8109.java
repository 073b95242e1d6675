package net.minecraft;

// Stand-in for Minecraft's DamageSources (class_8109): makes damage sources.
public class class_8109 {
    public class_1282 method_48802(class_1657 attacker) { return new class_1282(class_8111.field_42360, attacker); }
}
