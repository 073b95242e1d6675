/*
 * Lets a player phase for a fixed number of ticks by switching to game mode field_9219 and back,
 * with a real-time cooldown between uses. Per-player state is kept in static maps keyed by UUID,
 * which every PhasePower instance shares. use either starts phasing or ends it early, tick counts
 * down and ends it at zero, and onRemove ends it if it is running. deactivate restores the stored
 * previous mode and records when the cooldown starts.
 */
package origins.goose;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1934;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class PhasePower extends Power {
    /**
     * durationTicks is counted down by tick calls, while cooldownMillis is compared against
     * System.currentTimeMillis, so the cooldown is measured in real time.
     */
    private final int durationTicks;
    private final long cooldownMillis;

    private static final Map<UUID, Boolean> PHASING = new HashMap<>();
    private static final Map<UUID, Integer> TICKS_LEFT = new HashMap<>();
    private static final Map<UUID, Long> LAST_USE = new HashMap<>();
    private static final Map<UUID, class_1934> PREV_MODE = new HashMap<>();

    public PhasePower(class_2960 id, String name, String desc,
                       int durationTicks, long cooldownMillis) {
        super(id, name, desc, true);
        this.durationTicks = durationTicks;
        this.cooldownMillis = cooldownMillis;
    }

    public static boolean isPhasing(UUID uuid) {
        return PHASING.getOrDefault(uuid, false);
    }

    @Override
    public void use(class_3222 player) {
        UUID uuid = player.method_5667();

        if (isPhasing(uuid)) {
            deactivate(player);
            return;
        }

        long now = System.currentTimeMillis();
        long lastUsed = LAST_USE.getOrDefault(uuid, 0L);
        // The cooldown runs from the end of the last phase, not its start. remaining is truncated
        // to whole seconds; for example, 2500 ms left shows 2s. A player with no entry has
        // lastUsed 0, so their cooldown has long passed.
        if (now - lastUsed < cooldownMillis) {
            long remaining = (cooldownMillis - (now - lastUsed)) / 1000;
            player.method_7353(class_2561.method_43470(
                    "§cPhase on cooldown! " + remaining + "s remaining."), true);
            return;
        }

        PHASING.put(uuid, true);
        TICKS_LEFT.put(uuid, durationTicks);

        // Store previous game mode and switch to spectator for phasing
        PREV_MODE.put(uuid, player.field_13974.method_14257());
        player.method_7336(class_1934.field_9219);

        player.method_7353(class_2561.method_43470(
                "§dPhasing through blocks..."), true);
    }

    private void deactivate(class_3222 player) {
        UUID uuid = player.method_5667();
        PHASING.put(uuid, false);
        TICKS_LEFT.remove(uuid);
        LAST_USE.put(uuid, System.currentTimeMillis());

        // Restore previous game mode
        class_1934 prev = PREV_MODE.getOrDefault(uuid, class_1934.field_9215);
        player.method_7336(prev);

        player.method_7353(class_2561.method_43470(
                "§7Phase ended."), true);
    }

    @Override
    public void tick(class_3222 player) {
        UUID uuid = player.method_5667();
        if (!isPhasing(uuid)) return;

        // Example: with durationTicks 100, the phase ends on the 100th tick call after use. A
        // missing entry counts as 0, so it ends on the next tick.
        int left = TICKS_LEFT.getOrDefault(uuid, 0) - 1;
        TICKS_LEFT.put(uuid, left);

        if (left <= 0) {
            deactivate(player);
        }
    }

    @Override
    public void onRemove(class_3222 player) {
        UUID uuid = player.method_5667();
        if (isPhasing(uuid)) {
            deactivate(player);
        }
    }
}
