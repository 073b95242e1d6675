package origins.goose;

import java.util.List;

import net.minecraft.class_1277;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3917;
import net.minecraft.class_747;

/**
 * Gives the player extra inventory slots via a shulker-like GUI.
 * The inventory persists on the player via OriginAttachment.
 */
public class ExtraInventoryPower extends Power {

    private final int slotCount;

    public ExtraInventoryPower(class_2960 id, String name, String desc, int slotCount) {
        super(id, name, desc, true);
        this.slotCount = slotCount;
    }

    public int getSlotCount() { return slotCount; }

    @Override
    public void use(class_3222 player) {
        OriginAttachment attachment = OriginAttachment.get(player);
        
        // Load a copy of the stored inventory, since each load below rewrites the stored list
        List<class_1799> stored = List.copyOf(attachment.getExtraInventory());
        
        // Create a 9-slot (single row) shulker-like inventory
        class_1277 inv = new class_1277(9) {
            // Every change writes all 9 slots back as copies, so the attachment never holds the
            // same stack objects as the open inventory.
            @Override
            public void method_5431() {
                super.method_5431();
                // Persist changes back to the attachment
                for (int i = 0; i < 9; i++) {
                    attachment.setExtraSlot(i, method_5438(i).method_7972());
                }
            }
        };
        
        // Load saved items
        for (int i = 0; i < 9 && i < stored.size(); i++) {
            // A fresh inventory is built from copies on each use, so items only reach the
            // attachment through method_5431.
            inv.method_5447(i, stored.get(i).method_7972());
        }

        // Open the inventory GUI
        player.method_17355(new class_747(
            (syncId, playerInventory, p) -> new class_1707(
                class_3917.field_18664,
                syncId, playerInventory, inv, 1),
            class_2561.method_43470("Shulker Inventory")));
    }
}
