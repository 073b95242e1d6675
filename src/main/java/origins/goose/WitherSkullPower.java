/*
 * On use, the server checks a per-player cooldown held in a static map of wall-clock times. If the
 * cooldown has passed, it records the new time and adds a class_1687 projectile half a block ahead
 * of the eyes.
 */
package origins.goose;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1687;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Launches a wither skull from the player's eyes along the look.
 */
public class WitherSkullPower extends Power {

    private final long cooldownMillis;

    // Static, so the cooldown is shared per UUID across all WitherSkullPower instances.
    private static final Map<UUID, Long> LAST_USE = new HashMap<>();

    public WitherSkullPower(class_2960 id, String name, String desc, long cooldownMillis) {
        super(id, name, desc, true);
        this.cooldownMillis = cooldownMillis;
    }

    @Override
    public void use(class_3222 player) {
        UUID uuid = player.method_5667();
        long now = System.currentTimeMillis();
        // A player with no entry gets 0, so now minus 0 exceeds any cooldown and their first use
        // always fires.
        long lastUsed = LAST_USE.getOrDefault(uuid, 0L);

        if (now - lastUsed < cooldownMillis) {
            // Integer division floors the result. With a 5000 ms cooldown and 4200 ms elapsed, 800
            // / 1000 shows 0s remaining.
            long remaining = (cooldownMillis - (now - lastUsed)) / 1000;
            player.method_7353(class_2561.method_43470("§cWither Skull on cooldown! " + remaining + "s remaining."), true);
            return;
        }

        // The time is stored before the projectile is made, so the cooldown starts as soon as the
        // checks pass.
        LAST_USE.put(uuid, now);

        class_3218 world = (class_3218) player.method_37908();
        class_243 look = player.method_5720();

        class_1687 skull = new class_1687(world, player, look);
        // Moves the start by half the look vector on each axis. For example, a look of (1, 0, 0)
        // puts it 0.5 blocks ahead of the eye position on x.
        skull.method_5814(
                player.method_23317() + look.field_1352 * 0.5,
                player.method_23320() + look.field_1351 * 0.5,
                player.method_23321() + look.field_1350 * 0.5);
        world.method_8649(skull);

        player.method_7353(class_2561.method_43470("§8Wither Skull!"), true);
    }
}
