/*
 * Each tick, tick walks the four slots in ARMOR_SLOTS and checks every non-empty stack with
 * isHeavyArmor. A flagged stack has a copy dropped through method_7328, and then
 * class_1799.field_8037 is put into its slot. isHeavyArmor reads the stack's field_49636 component
 * and looks for a modifier on field_23724.
 */
package origins.goose;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

/**
 * Prevents the player from wearing heavy armor.
 */
public class ArmorRestrictionPower extends Power {

    private static final class_1304[] ARMOR_SLOTS = {
            class_1304.field_6166, class_1304.field_6172,
            class_1304.field_6174, class_1304.field_6169
    };

    public ArmorRestrictionPower(class_2960 id, String name, String desc) {
        super(id, name, desc, false);
    }

    @Override
    public void tick(class_3222 player) {
        for (class_1304 slot : ARMOR_SLOTS) {
            class_1799 armor = player.method_6118(slot);
            // Empty stacks are skipped before any component lookup. A copy is dropped first, so
            // the dropped item does not share the stack object that the slot is then cleared of.
            if (!armor.method_7960() && isHeavyArmor(armor)) {
                // Drop the armor piece on the ground
                player.method_7328(armor.method_7972(), false);
                player.method_5673(slot, class_1799.field_8037);
            }
        }
    }

    private boolean isHeavyArmor(class_1799 stack) {
        // A piece counts as heavy when its modifier for this attribute exceeds 3.0
        class_9285 modifiers = stack.method_57824(class_9334.field_49636);
        if (modifiers == null) return false;
        
        for (var entry : modifiers.comp_2393()) {
            // The first matching entry decides. An amount of exactly 3.0 does not count, so 3.0
            // gives false and 3.5 gives true.
            if (entry.comp_2395().equals(class_5134.field_23724) &&
                entry.comp_2396().comp_2449() > 3.0) {
                return true;
            }
        }
        return false;
    }
}
