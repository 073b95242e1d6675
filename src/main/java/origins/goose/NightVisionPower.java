/*
 * Keeps a status effect on the player by re-adding a 260-tick instance whenever it is missing,
 * unless method_5869 is true, and strips the effect when the power is removed.
 */
package origins.goose;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class NightVisionPower extends Power {
    public NightVisionPower(class_2960 id, String name, String desc) {
        super(id, name, desc, true);
    }

    @Override
    public void tick(class_3222 player) {
        // The effect is re-added only once it has fully run out, not refreshed every tick. While
        // method_5869 is true nothing is added and an existing effect just runs down.
        if (!player.method_5869() && !player.method_6059(class_1294.field_5925)) {
            player.method_6092(new class_1293(class_1294.field_5925, 260, 0, true, false, true));
        }
    }

    @Override
    public void onRemove(class_3222 player) {
        player.method_6016(class_1294.field_5925);
    }
}
