/*
 * Only these ten particles exist here, unlike Minecraft's ParticleTypes, which holds every vanilla
 * particle.
 */
package net.minecraft;

// Stand-in for Minecraft's ParticleTypes (class_2398): the particles the mod spawns.
public final class class_2398 {
    public static final class_2394 field_11214 = new class_2394("portal");
    public static final class_2394 field_23190 = new class_2394("reverse_portal");
    public static final class_2394 field_11240 = new class_2394("flame");
    public static final class_2394 field_11251 = new class_2394("smoke");
    public static final class_2394 field_11204 = new class_2394("cloud");
    public static final class_2394 field_11248 = new class_2394("firework");
    public static final class_2394 field_11203 = new class_2394("poof");
    public static final class_2394 field_23114 = new class_2394("soul");
    public static final class_2394 field_22246 = new class_2394("ash");
    public static final class_2394 field_17430 = new class_2394("large_smoke");
}
