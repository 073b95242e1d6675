package net.minecraft;

// Stand-in for Minecraft's DamageTypes (class_8111): the damage type keys the mod and the host use.
public final class class_8111 {
    public static final class_5321<class_8110> field_42345 = class_5321.of("fall");
    public static final class_5321<class_8110> field_42346 = class_5321.of("fly_into_wall");
    public static final class_5321<class_8110> field_42320 = class_5321.of("mob_attack");
    public static final class_5321<class_8110> field_42360 = class_5321.of("player_attack");
    public static final class_5321<class_8110> field_42337 = class_5321.of("in_fire");
    public static final class_5321<class_8110> field_42336 = class_5321.of("on_fire");
    public static final class_5321<class_8110> field_42347 = class_5321.of("generic");
}
