/*
 * Keeps an elytra carrying the origins_elytra custom-data flag in the player's chest slot.
 * giveElytra creates and equips the flagged item, and isOriginElytra recognises it by item and
 * flag. tick uses both to restore the elytra, reset its damage and delete flagged copies from the
 * inventory. onRemove takes a flagged one out of the chest slot and the inventory.
 */
package origins.goose;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Gives the player an unbreakable elytra that is restored whenever the chest slot is empty.
 */
public class FlightPower extends Power {

    private static final String ORIGIN_ELYTRA_TAG = "origins_elytra";

    public FlightPower(class_2960 id, String name, String desc) {
        super(id, name, desc, true);
    }

    @Override
    public void onApply(class_3222 player) {
        giveElytra(player);
    }

    @Override
    public void onRemove(class_3222 player) {
        class_1799 chest = player.method_6118(class_1304.field_6174);
        if (isOriginElytra(chest))
            player.method_5673(class_1304.field_6174, class_1799.field_8037);
        
        removeOriginElytrasFromInventory(player);
    }

    @Override
    public void tick(class_3222 player) {
        class_1799 chest = player.method_6118(class_1304.field_6174);

        // Three cases. A flagged elytra in the chest has its damage set to 0 whenever method_7986
        // reports it. An empty chest slot gets a fresh one after stray flagged copies are deleted,
        // so moving it into the inventory does not multiply elytras. Any other chest item is left
        // alone, but flagged copies are still deleted.
        if (isOriginElytra(chest)) {
            // If it's an origin elytra, ensure it's infinitely durable
            if (chest.method_7986()) {
                chest.method_7974(0);
            }
        } else if (chest.method_7960()) {
            removeOriginElytrasFromInventory(player);
            giveElytra(player);
        } else {
            removeOriginElytrasFromInventory(player);
        }
    }

    private void giveElytra(class_3222 player) {
        class_1799 elytra = new class_1799(class_1802.field_8833);
        class_9279.method_57452(
                class_9334.field_49628,
                elytra,
                nbt -> nbt.method_10556(ORIGIN_ELYTRA_TAG, true));

        player.method_5673(class_1304.field_6174, elytra);
    }

    private static boolean isOriginElytra(class_1799 stack) {
        // Non-elytra items return false before custom data is read; a missing component falls back
        // to field_49302.
        if (stack.method_7909() != class_1802.field_8833)
            return false;
        class_9279 customData = stack.method_57825(class_9334.field_49628,
                class_9279.field_49302);
        return customData.method_57461().method_10545(ORIGIN_ELYTRA_TAG);
    }

    private static void removeOriginElytrasFromInventory(class_3222 player) {
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (isOriginElytra(stack)) {
                player.method_31548().method_5447(i, class_1799.field_8037);
            }
        }
    }
}
