/*
 * After a cooldown check, use spawns a ring of particles and a central burst at the player's
 * position. It then creates a class_1684 owned by the player, places it just below method_23320
 * height, calls method_24919 with the player's method_36455 and method_36454 values, adds it to
 * the world and plays two sounds. The timestamp is stored only after all of this.
 */
package origins.goose;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1684;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Throws an ender pearl from the player, surrounded by a portal particle burst.
 */
public class EnderTeleportPower extends Power {

    private final long cooldownMillis;

    /**
     * Static, so the cooldown per UUID is shared by every EnderTeleportPower instance.
     */
    private static final Map<UUID, Long> LAST_USE = new HashMap<>();

    public EnderTeleportPower(class_2960 id, String name, String desc, long cooldownMillis) {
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
            player.method_7353(class_2561.method_43470("§cTeleport cooldown: " + remaining + "s"), true);
            return;
        }

        class_3218 world = (class_3218) player.method_37908();
        double px = player.method_23317(), py = player.method_23318(), pz = player.method_23321();
        
        // Enderman-style particle burst BEFORE teleporting
        for (int i = 0; i < 20; i++) {
            // Twenty points evenly spaced on a circle of radius 1.2. Heights cycle through 0.5,
            // 0.8, 1.1, 1.4 and 1.7 via i % 5, so i = 7 sits at 1.1. Each call also gets the
            // negated x and z offsets times 0.3.
            double angle = 2 * Math.PI * i / 20.0;
            double offsetX = Math.cos(angle) * 1.2;
            double offsetZ = Math.sin(angle) * 1.2;
            double offsetY = 0.5 + (i % 5) * 0.3;
            
            world.method_14199(
                class_2398.field_11214,
                px + offsetX, py + offsetY, pz + offsetZ,
                2, -offsetX * 0.3, 0.1, -offsetZ * 0.3, 0.5
            );
        }
        
        // Central burst
        world.method_14199(
            class_2398.field_23190,
            px, py + 1.0, pz,
            15, 0.5, 0.5, 0.5, 0.1
        );

        // Throw the ender pearl
        class_1684 pearl = new class_1684(world, player);
        pearl.method_5814(px, player.method_23320() - 0.1, pz); // Spawn slightly below eye level
        pearl.method_24919(player, player.method_36455(), player.method_36454(), 0f, 1.5f, 1.0f);
        world.method_8649(pearl);

        // Sound
        world.method_8396(null, player.method_24515(), class_3417.field_14757, 
            class_3419.field_15248, 0.5f, 0.4f);
        world.method_8396(null, player.method_24515(), class_3417.field_14879, 
            class_3419.field_15248, 0.3f, 1.5f);

        // now was read at the top of use, so the stored time is the moment of the call, not the
        // end of the spawning work.
        LAST_USE.put(player.method_5667(), now);
    }
}
