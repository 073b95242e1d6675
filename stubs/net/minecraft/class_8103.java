package net.minecraft;

import java.util.Set;

// Stand-in for Minecraft's DamageTypeTags (class_8103): the fire tag.
public final class class_8103 {
    public static final class_6862<class_8110> field_42246 = new class_6862<>(class_2960.method_60655("minecraft", "is_fire"),
            Set.of(class_8111.field_42337, class_8111.field_42336));
}
