package origins.goose;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Shoots a cobweb along the player's look. It lands in the last air block before the first
 * solid one within range.
 */
public class WebShootPower extends Power {

    private final int range;
    private final long cooldownMillis;

    // Static, so the cooldown is shared per UUID across all WebShootPower instances.
    private static final Map<UUID, Long> LAST_USE = new HashMap<>();

    public WebShootPower(class_2960 id, String name, String desc, int range, long cooldownMillis) {
        super(id, name, desc, true);
        this.range = range;
        this.cooldownMillis = cooldownMillis;
    }

    @Override
    public void use(class_3222 player) {
        UUID uuid = player.method_5667();
        long now = System.currentTimeMillis();
        long lastUsed = LAST_USE.getOrDefault(uuid, 0L);

        if (now - lastUsed < cooldownMillis) {
            long remaining = (cooldownMillis - (now - lastUsed)) / 1000;
            player.method_7353(class_2561.method_43470("§cWeb Shot on cooldown! " + remaining + "s remaining."), true);
            return;
        }

        LAST_USE.put(uuid, now);

        class_3218 world = (class_3218) player.method_37908();
        class_243 eyes = new class_243(player.method_23317(), player.method_23320(), player.method_23321());
        class_243 look = player.method_5720();

        // Steps a quarter block at a time. A miss (nothing hit within range) places no web.
        class_2338 lastAir = null;
        for (double d = 0; d <= range; d += 0.25) {
            class_243 point = eyes.method_1019(look.method_1021(d));
            class_2338 pos = class_2338.method_49637(point.field_1352, point.field_1351, point.field_1350);
            if (!world.method_8320(pos).method_26215()) {
                if (lastAir == null) break;
                world.method_8501(lastAir, class_2246.field_10343.method_9564());
                player.method_7353(class_2561.method_43470("§fWeb Shot!"), true);
                return;
            }
            lastAir = pos;
        }
        player.method_7353(class_2561.method_43470("§7Nothing in reach to web."), true);
    }
}
