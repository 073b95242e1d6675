/*
 * Fires an arrow carrying a configurable class_1294.field_5899 effect from in front of the player.
 * Each player has a real-time cooldown stored in a static UUID map that all instances share.
 */
package origins.goose;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class PoisonProjectilePower extends Power {
    private final long cooldownMillis;
    private final int poisonDuration;
    private final int poisonAmplifier;

    private static final Map<UUID, Long> LAST_USE = new HashMap<>();

    public PoisonProjectilePower(class_2960 id, String name, String desc,
                                  long cooldownMillis, int poisonDuration, int poisonAmplifier) {
        super(id, name, desc, true);
        this.cooldownMillis = cooldownMillis;
        this.poisonDuration = poisonDuration;
        this.poisonAmplifier = poisonAmplifier;
    }

    @Override
    public void use(class_3222 player) {
        UUID uuid = player.method_5667();
        long now = System.currentTimeMillis();
        long lastUsed = LAST_USE.getOrDefault(uuid, 0L);

        // remaining is truncated to whole seconds; for example, 4999 ms left shows 4s. Once the
        // check passes, the timestamp is stored before the arrow is built.
        if (now - lastUsed < cooldownMillis) {
            long remaining = (cooldownMillis - (now - lastUsed)) / 1000;
            player.method_7353(class_2561.method_43470(
                    "§cPoison Shot on cooldown! " + remaining + "s remaining."), true);
            return;
        }

        LAST_USE.put(uuid, now);

        class_3218 world = (class_3218) player.method_37908();
        class_243 look = player.method_5720();

        class_1667 arrow = new class_1667(world, player,
                new class_1799(class_1802.field_8107), null);
        // The arrow starts half a block along the look vector, using method_23320 for the Y base.
        // method_7485 then aims it along the same vector, passing 2.0 and 0.0 as its last two
        // arguments.
        arrow.method_5814(
                player.method_23317() + look.field_1352 * 0.5,
                player.method_23320() + look.field_1351 * 0.5,
                player.method_23321() + look.field_1350 * 0.5
        );
        arrow.method_7485(look.field_1352, look.field_1351, look.field_1350, 2.0f, 0.0f);

        // The configured duration and amplifier go straight into the effect attached to this
        // arrow.
        arrow.method_7463(new class_1293(class_1294.field_5899, poisonDuration, poisonAmplifier));
        world.method_8649(arrow);

        player.method_7353(class_2561.method_43470(
                "§2Poison Shot!"), true);
    }
}
