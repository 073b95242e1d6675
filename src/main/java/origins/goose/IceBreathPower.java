/*
 * use checks a cooldown and stamps the time, then spawns projectileCount class_1680 entities from
 * one point half a unit ahead of method_23320 height. Each gets its own randomly jittered velocity
 * based on method_5720, and a message is shown at the end.
 */
package origins.goose;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.class_1680;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Fires a spread of snowballs in the player's facing direction.
 */
public class IceBreathPower extends Power {

    private final int projectileCount;
    private final float spread;
    private final long cooldownMillis;

    /**
     * Both are static: LAST_USE gives one cooldown per UUID shared across every IceBreathPower,
     * and a single Random serves all instances.
     */
    private static final Map<UUID, Long> LAST_USE = new HashMap<>();
    private static final Random random = new Random();

    public IceBreathPower(class_2960 id, String name, String desc,
            int projectileCount, float spread, long cooldownMillis) {
        super(id, name, desc, true);
        this.projectileCount = projectileCount;
        this.spread = spread;
        this.cooldownMillis = cooldownMillis;
    }

    @Override
    public void use(class_3222 player) {
        UUID uuid = player.method_5667();
        long now = System.currentTimeMillis();
        long lastUsed = LAST_USE.getOrDefault(uuid, 0L);

        if (now - lastUsed < cooldownMillis) {
            long remaining = (cooldownMillis - (now - lastUsed)) / 1000;
            player.method_7353(class_2561.method_43470("§cIcy Breath on cooldown! " + remaining + "s remaining."), true);
            return;
        }

        // Stamped before spawning, so the cooldown starts even when projectileCount is 0.
        LAST_USE.put(uuid, now);
        class_3218 world = (class_3218) player.method_37908();
        class_243 look = player.method_5720();
        double speed = 1.5;

        for (int i = 0; i < projectileCount; i++) {
            class_1680 snowball = new class_1680(world, player);

            // Each component of look gets an offset in [-spread/2, spread/2), with half that range
            // vertically. Spread 0.4 gives ±0.2 sideways and ±0.1 vertically, before the whole
            // vector is multiplied by speed 1.5.
            double sx = look.field_1352 + (random.nextDouble() - 0.5) * spread;
            double sy = look.field_1351 + (random.nextDouble() - 0.5) * spread * 0.5;
            double sz = look.field_1350 + (random.nextDouble() - 0.5) * spread;

            snowball.method_5814(
                    player.method_23317() + look.field_1352 * 0.5,
                    player.method_23320() + look.field_1351 * 0.5,
                    player.method_23321() + look.field_1350 * 0.5);
            snowball.method_18800(sx * speed, sy * speed, sz * speed);

            world.method_8649(snowball);
        }

        player.method_7353(class_2561.method_43470("§bIcy Breath!"), true);
    }
}
