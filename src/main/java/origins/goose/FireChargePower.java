/*
 * After a cooldown check, use spawns three class_1677 projectiles from method_23320 height: one
 * along look and two turned to either side. It then adds a ring of particles, a smoke puff and a
 * sound. The static LAST_USE gives one cooldown per UUID across all FireChargePower instances, and
 * it is written only at the end of use.
 */
package origins.goose;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1677;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Shoots three small fireballs in a narrow spread.
 */
public class FireChargePower extends Power {

    private final long cooldownMillis;
    private static final Map<UUID, Long> LAST_USE = new HashMap<>();

    public FireChargePower(class_2960 id, String name, String desc, long cooldownMillis) {
        super(id, name, desc, true);
        this.cooldownMillis = cooldownMillis;
    }

    @Override
    public void use(class_3222 player) {
        long now = System.currentTimeMillis();
        long lastUsed = LAST_USE.getOrDefault(player.method_5667(), 0L);
        long elapsed = now - lastUsed;
        
        if (elapsed < cooldownMillis) {
            long remaining = (cooldownMillis - elapsed) / 1000;
            player.method_7353(class_2561.method_43470("§cFire charge cooldown: " + remaining + "s"), true);
            return;
        }

        class_3218 world = (class_3218) player.method_37908();
        double px = player.method_23317();
        double py = player.method_23320();
        double pz = player.method_23321();
        class_243 look = player.method_5720();

        // Shoot 3 small fireballs in slightly different directions
        class_243 up = new class_243(0, 1, 0);
        // right comes from look and a fixed up vector. Each side shot adds right scaled by
        // spreadAngle, or by its negative, to look and passes the sum through method_1029, so the
        // two sit symmetrically about the centre shot.
        class_243 right = look.method_1036(up).method_1029();
        
        double spreadAngle = 0.15;
        class_243[] directions = {
            look,
            look.method_1019(right.method_1021(spreadAngle)).method_1029(),
            look.method_1019(right.method_1021(-spreadAngle)).method_1029()
        };

        for (class_243 dir : directions) {
            class_1677 fireball = new class_1677(world, player, dir);
            // Each fireball starts half a unit along its own direction from the origin point, so
            // the three start positions differ instead of stacking.
            fireball.method_5814(px + dir.field_1352 * 0.5, py + dir.field_1351 * 0.5, pz + dir.field_1350 * 0.5);
            world.method_8649(fireball);
        }
        
        // Fire burst particles at origin
        for (int i = 0; i < 12; i++) {
            // Twelve points on a circle of radius 0.4, placed 0.2 below the origin height. Each
            // gets look's x and z scaled by 0.3, so all twelve share those values.
            double angle = 2 * Math.PI * i / 12.0;
            double offsetX = Math.cos(angle) * 0.4;
            double offsetZ = Math.sin(angle) * 0.4;
            
            world.method_14199(
                class_2398.field_11240,
                px + offsetX, py - 0.2, pz + offsetZ,
                1, look.field_1352 * 0.3, 0.05, look.field_1350 * 0.3, 0.02
            );
        }
        
        // Smoke puff
        world.method_14199(
            class_2398.field_11251,
            px, py, pz,
            6, 0.2, 0.2, 0.2, 0.02
        );
        
        // Sound
        world.method_43128(
            null, px, player.method_23318(), pz,
            class_3417.field_14970, class_3419.field_15248,
            1.0f, 1.0f
        );

        LAST_USE.put(player.method_5667(), now);
    }
}
