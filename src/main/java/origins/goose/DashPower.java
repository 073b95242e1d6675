/*
 * use checks a per-player cooldown and records the time. It then sets the player's velocity from
 * method_5720 scaled by dashStrength and sends a class_2743 built from the player after that
 * velocity is set. LAST_USE is static, so all DashPower instances share one cooldown per UUID.
 */
package origins.goose;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2743;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * A short-range burst of velocity in the player's facing direction.
 */
public class DashPower extends Power {

    private final float dashStrength;
    private final long cooldownMillis;

    // Track last dash time per player UUID
    private static final Map<UUID, Long> LAST_USE = new HashMap<>();

    public DashPower(class_2960 id, String name, String desc,
                     float dashStrength, long cooldownMillis) {
        super(id, name, desc, true);
        this.dashStrength = dashStrength;
        this.cooldownMillis = cooldownMillis;
    }

    @Override
    public void use(class_3222 player) {
        UUID uuid = player.method_5667();
        long now = System.currentTimeMillis();
        long lastUsed = LAST_USE.getOrDefault(uuid, 0L);

        if (now - lastUsed < cooldownMillis) {
            long remaining = (cooldownMillis - (now - lastUsed)) / 1000;
            player.method_7353(class_2561.method_43470("§cDash on cooldown! " + remaining + "s remaining."), true);
            return;
        }

        LAST_USE.put(uuid, now);

        // Apply dash velocity
        class_243 look = player.method_5720();
        double dx = look.field_1352 * dashStrength;
        // The vertical part is scaled to 40% and floored at 0.25, so dy is never below 0.25. With
        // strength 2 and a y of -0.5, -0.4 is raised to 0.25; with a y of 0.5 it stays 0.4.
        double dy = Math.max(look.field_1351 * dashStrength * 0.4, 0.25);
        double dz = look.field_1350 * dashStrength;

        player.method_18800(dx, dy, dz);
        player.field_13987.method_14364(new class_2743(player));

        player.method_7353(class_2561.method_43470("§6Dash!"), true);
    }
}
