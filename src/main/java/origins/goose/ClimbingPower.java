package origins.goose;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Allows the player to climb walls like a spider.
 * Can be toggled on/off with the power key.
 */
public class ClimbingPower extends Power {

    // Track who has climbing active
    private static final Map<UUID, Boolean> CLIMB_ACTIVE = new HashMap<>();

    public ClimbingPower(class_2960 id, String name, String desc) {
        super(id, name, desc, true);
    }

    public static boolean isClimbingActive(UUID playerId) {
        // A missing entry reads as enabled, matching what onApply stores.
        return CLIMB_ACTIVE.getOrDefault(playerId, true); // Default to ON
    }

    @Override
    public void onApply(class_3222 player) {
        CLIMB_ACTIVE.put(player.method_5667(), true);
    }

    @Override
    public void use(class_3222 player) {
        UUID id = player.method_5667();
        // Toggles from the value read here, so the first use on a missing entry turns climbing
        // off.
        boolean active = !isClimbingActive(id);
        CLIMB_ACTIVE.put(id, active);
        
        if (active) {
            player.method_7353(class_2561.method_43470("§aWall climbing enabled"), true);
        } else {
            player.method_7353(class_2561.method_43470("§7Wall climbing disabled"), true);
        }
    }

    @Override
    public void onRemove(class_3222 player) {
        // The entry is dropped rather than set false, so later reads fall back to the default.
        CLIMB_ACTIVE.remove(player.method_5667());
    }
}
