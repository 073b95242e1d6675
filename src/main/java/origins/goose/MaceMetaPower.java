/*
 * When applied, gives the player one custom-named item of a fixed type unless any inventory slot
 * already holds that type, then sends a chat message. use only sends a status message and changes
 * no state.
 */
package origins.goose;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_9334;

public class MaceMetaPower extends Power {
    public MaceMetaPower(class_2960 id, String name, String desc) {
        super(id, name, desc, true);
    }

    @Override
    public void onApply(class_3222 player) {
        // Give player a Mace with custom name if they have none
        boolean hasMace = false;
        // Walks every slot index the inventory reports and stops at the first match. Only the item
        // type is compared, so an unnamed item of that type also counts.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            if (player.method_31548().method_5438(i).method_7909() == class_1802.field_49814) {
                hasMace = true;
                break;
            }
        }
        if (!hasMace) {
            class_1799 mace = new class_1799(class_1802.field_49814);
            mace.method_57379(class_9334.field_49631, class_2561.method_43470("§c§lMaceMeta §7§o(Admin Mace)"));
            player.method_31548().method_7398(mace);
        }
        player.method_43496(class_2561.method_43470("§c§lMaceMeta §7activated. Press §fG §7to open admin panel."));
    }

    @Override
    public void use(class_3222 player) {
        player.method_7353(class_2561.method_43470("§c§lMaceMeta §7panel opened."), true);
    }
}
