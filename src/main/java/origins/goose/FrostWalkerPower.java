/*
 * A per-player toggle, flipped by use and kept in the static ACTIVE map, gates tick. While the
 * toggle is on and method_24828 holds, tick turns each field_10382 block in a disc one layer below
 * the player's feet into field_10110, but only where the block above reads as air. onRemove drops
 * the player's entry, so the toggle reads as off again.
 */
package origins.goose;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Turns surface water below the player into frosted ice while they stand on the ground.
 * Can be toggled on/off with the power key.
 */
public class FrostWalkerPower extends Power {

    private static final Map<UUID, Boolean> ACTIVE = new HashMap<>();
    private final int radius;

    public FrostWalkerPower(class_2960 id, String name, String desc, int radius) {
        super(id, name, desc, true);
        this.radius = radius;
    }

    /**
     * Players with no entry read as off. The map is static, so every FrostWalkerPower instance
     * shares one toggle per UUID.
     */
    public static boolean isActive(UUID uuid) {
        return ACTIVE.getOrDefault(uuid, false);
    }

    @Override
    public void use(class_3222 player) {
        UUID uuid = player.method_5667();
        boolean now = !ACTIVE.getOrDefault(uuid, false);
        ACTIVE.put(uuid, now);

        player.method_7353(class_2561.method_43470(now
                ? "§bCold Feet: §aON"
                : "§bCold Feet: §cOFF"), true);
    }

    @Override
    public void tick(class_3222 player) {
        if (!isActive(player.method_5667())) return;
        if (!player.method_24828()) return;

        class_3218 world = (class_3218) player.method_37908();
        class_2338 feetPos = player.method_24515();

        // Freeze water in a radius beneath the player
        int y = feetPos.method_10264() - 1;
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                // Keeps a disc of columns. With radius 2, (1,1) passes as 2 ≤ 4 and (2,1) fails as
                // 5 > 4, giving 13 positions. Radius 0 checks only the block under the feet.
                if (dx * dx + dz * dz <= radius * radius) {
                    class_2338 checkPos = new class_2338(feetPos.method_10263() + dx, y, feetPos.method_10260() + dz);
                    class_2680 state = world.method_8320(checkPos);

                    if (state.method_27852(class_2246.field_10382)) {
                        // Check if there is air above it (surface water)
                        class_2338 above = checkPos.method_10084();
                        if (world.method_8320(above).method_26215()) {
                            world.method_8501(checkPos, class_2246.field_10110.method_9564());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onRemove(class_3222 player) {
        ACTIVE.remove(player.method_5667());
    }
}
