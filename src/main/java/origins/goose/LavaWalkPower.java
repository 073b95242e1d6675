/*
 * Lets each player toggle a mode that turns lava in a small disc at and below their feet into
 * magma every tick, then turns that magma back after a fixed number of world ticks. The toggle
 * lives in a static UUID map where a missing entry counts as on. Converted positions are logged
 * per world with the tick they were placed. Each holder's tick converts first and then sweeps
 * expired positions in that holder's world, so the turn-back only happens while some holder is
 * ticking in that world.
 */
package origins.goose;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

public class LavaWalkPower extends Power {
    private static final Map<UUID, Boolean> LAVA_WALK_ACTIVE = new HashMap<>();
    /**
     * Positions are kept per world and shared by all players. Any holder's tick reverts expired
     * entries in that holder's world, so the revert checks the block first.
     */
    private static final Map<class_5321<class_1937>, Map<class_2338, Long>> PLACED_MAGMA = new ConcurrentHashMap<>();
    private static final int MAGMA_DURATION_TICKS = 80; // 4 seconds
    private static final int RADIUS = 2;

    public LavaWalkPower(class_2960 id, String name, String desc) {
        super(id, name, desc, true);
    }

    /**
     * With no entry the result is true, so the mode is on even before onApply runs and again after
     * onRemove clears the entry.
     */
    public static boolean isActive(UUID playerId) {
        return LAVA_WALK_ACTIVE.getOrDefault(playerId, true);
    }

    @Override
    public void onApply(class_3222 player) {
        LAVA_WALK_ACTIVE.put(player.method_5667(), true);
    }

    @Override
    public void use(class_3222 player) {
        UUID id = player.method_5667();
        // Flips the stored value. With no entry the read gives true, so the first use turns the
        // mode off.
        boolean active = !isActive(id);
        LAVA_WALK_ACTIVE.put(id, active);
        if (active) {
            player.method_7353(class_2561.method_43470("§6Lava walking enabled"), true);
        } else {
            player.method_7353(class_2561.method_43470("§7Lava walking disabled"), true);
        }
    }

    @Override
    public void tick(class_3222 player) {
        class_3218 world = (class_3218) player.method_37908();

        if (isActive(player.method_5667())) {
            class_2338 feetPos = player.method_24515();
            long currentTick = world.method_8510();

            // dy of -1 and 0 covers the layer under the feet and the feet layer.
            for (int dy = -1; dy <= 0; dy++) {
                for (int dx = -RADIUS; dx <= RADIUS; dx++) {
                    for (int dz = -RADIUS; dz <= RADIUS; dz++) {
                        // Keeps only offsets inside a circle of radius 2, which is 13 of the 25
                        // columns per layer. For example (1,1) passes with 2 <= 4 and (2,1) fails
                        // with 5 > 4.
                        if (dx * dx + dz * dz <= RADIUS * RADIUS) {
                            class_2338 checkPos = feetPos.method_10069(dx, dy, dz);
                            class_2680 state = world.method_8320(checkPos);
                            if (state.method_27852(class_2246.field_10164)) {
                                world.method_8501(checkPos, class_2246.field_10092.method_9564());
                                // Keyed by world, so the same coordinates in different dimensions
                                // stay separate. The stored tick starts that block's lifetime.
                                PLACED_MAGMA.computeIfAbsent(world.method_27983(), w -> new ConcurrentHashMap<>()).put(checkPos.method_10062(), currentTick);
                                world.method_14199(class_2398.field_11240, checkPos.method_10263() + 0.5, checkPos.method_10264() + 1.0, checkPos.method_10260() + 0.5,
                                    2, 0.3, 0.1, 0.3, 0.01);
                            }
                        }
                    }
                }
            }
        }

        // Turn expired magma back into lava
        long currentTick = world.method_8510();
        // A world with no entries iterates an empty map and creates nothing. The concurrent inner
        // map supports it.remove during the loop.
        Iterator<Map.Entry<class_2338, Long>> it = PLACED_MAGMA.getOrDefault(world.method_27983(), Map.of()).entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<class_2338, Long> entry = it.next();
            // Example: a block placed at tick 1000 is handled by the first sweep at tick 1080 or
            // later.
            if (currentTick - entry.getValue() >= MAGMA_DURATION_TICKS) {
                class_2338 pos = entry.getKey();
                // Reverts only if the block is still the placed type, so a block mined or replaced
                // meanwhile is left alone. The entry is dropped either way.
                if (world.method_8320(pos).method_27852(class_2246.field_10092)) {
                    world.method_8501(pos, class_2246.field_10164.method_9564());
                    world.method_14199(class_2398.field_11251, pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5,
                        3, 0.2, 0.1, 0.2, 0.02);
                }
                it.remove();
            }
        }
    }

    @Override
    public void onRemove(class_3222 player) {
        // Clearing the entry makes isActive read true again. Logged positions stay and are
        // reverted by later ticks of any holder in that world.
        LAVA_WALK_ACTIVE.remove(player.method_5667());
    }
}
