/*
 * Each tick, sets the player on fire for 8.0F via method_5639 when all of these hold: they are not
 * phantomized, the day-time check passes, method_8419 is false, method_8311 holds at their block
 * position and the field_6169 slot is empty.
 */
package origins.goose;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Makes the player burn in sunlight when no helmet is worn (server-side).
 */
public class BurnInDaylightPower extends Power {

    public BurnInDaylightPower(class_2960 id, String name, String desc) {
        super(id, name, desc, false);
    }

    @Override
    public void tick(class_3222 player) {
        OriginAttachment attachment = OriginAttachment.get(player);
        if (attachment.isPhantomized())
            return; // Don't burn if phantomized

        class_3218 world = (class_3218) player.method_37908();
        // Reduces world time to a 24000-long cycle. For example, 30000 becomes 6000, which lies in
        // the 0 to 12785 window and counts as day.
        long time = world.method_8532() % 24000;
        
        boolean isDay = time >= 0 && time < 12786;
        if (isDay && !world.method_8419() && world.method_8311(player.method_24515())) {
            class_1799 helmet = player.method_6118(class_1304.field_6169);
            if (helmet.method_7960()) {
                player.method_5639(8.0F);
            }
        }
    }
}
