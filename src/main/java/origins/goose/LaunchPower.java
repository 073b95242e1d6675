/*
 * Launches a player upward on use, gated by a per-player cooldown kept in a static map keyed by
 * player UUID. While the cooldown is still running, use reports the remaining whole seconds and
 * returns with nothing else changed. Otherwise it replaces the vertical velocity, sends the new
 * motion, spawns a ring, a column and a burst of particles, plays two sounds, and records the use
 * time last.
 */
package origins.goose;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2743;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class LaunchPower extends Power {
    private final float launchSpeed;
    private final long cooldownMillis;
    /**
     * Static, so every LaunchPower instance reads and writes one shared timestamp per player, even
     * when their cooldowns differ.
     */
    private static final Map<UUID, Long> LAST_USE = new HashMap<>();

    public LaunchPower(class_2960 id, String name, String desc, float launchSpeed, long cooldownMillis) {
        super(id, name, desc, true);
        this.launchSpeed = launchSpeed;
        this.cooldownMillis = cooldownMillis;
    }

    @Override
    public void use(class_3222 player) {
        long now = System.currentTimeMillis();
        // A player with no entry defaults to 0, so elapsed is huge and their first use always
        // passes the check.
        long lastUsed = LAST_USE.getOrDefault(player.method_5667(), 0L);
        long elapsed = now - lastUsed;
        if (elapsed < cooldownMillis) {
            // Integer division truncates, so 1500 ms left shows "1s" and anything under 1000 ms
            // shows "0s".
            long remaining = (cooldownMillis - elapsed) / 1000;
            player.method_7353(class_2561.method_43470("§cLaunch cooldown: " + remaining + "s"), true);
            return;
        }

        class_3218 world = (class_3218) player.method_37908();
        double px = player.method_23317();
        double py = player.method_23318();
        double pz = player.method_23321();

        // Apply launch velocity
        player.method_18800(player.method_18798().field_1352, launchSpeed, player.method_18798().field_1350);
        // Built from the player after the velocity change, so it carries the launch value.
        player.field_13987.method_14364(new class_2743(player));

        // Shockwave ring effect at the feet level
        for (int ring = 0; ring < 24; ring++) {
            // 24 points 15 degrees apart on a circle of radius 0.8; each particle is pushed
            // outward along its own offset scaled by 0.3.
            double angle = 2.0 * Math.PI * ring / 24;
            double dx = Math.cos(angle) * 0.8;
            double dz = Math.sin(angle) * 0.8;
            world.method_14199(class_2398.field_11204,
                px + dx, py + 0.1, pz + dz,
                1, dx * 0.3, 0.1, dz * 0.3, 0.05);
        }

        // Upward column of particles shooting up
        for (int col = 0; col < 16; col++) {
            // The angle step uses 8 while the loop runs 16 times, so the points wrap the circle
            // twice in 45 degree steps while rising 0.2 each, up to 3.0 at col 15, and the radius
            // shrinks from 0.5 to 0.2.
            double angle = 2.0 * Math.PI * col / 8;
            double yOff = col * 0.2;
            double radius = 0.5 - col * 0.02;
            double dx = Math.cos(angle) * radius;
            double dz = Math.sin(angle) * radius;
            world.method_14199(class_2398.field_11248,
                px + dx, py + yOff, pz + dz,
                1, 0, 0.3, 0, 0.02);
        }

        // Pop effect at origin
        world.method_14199(class_2398.field_11203,
            px, py + 0.5, pz,
            8, 0.3, 0.3, 0.3, 0.05);

        // Sound
        world.method_43128(null, px, py, pz, class_3417.field_14702, class_3419.field_15248, 1.0f, 1.2f);
        world.method_60511(null, px, py, pz, class_3417.field_49049, class_3419.field_15248, 0.6f, 1.0f);

        // Written only after a successful launch, so a call rejected by the cooldown does not
        // restart it.
        LAST_USE.put(player.method_5667(), now);
    }
}
