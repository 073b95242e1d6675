package origins.goose;

import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Gives the player the ability to fly.
 * Uses the standard creative flying system.
 */
public class BlazeFlightPower extends Power {

    public BlazeFlightPower(class_2960 id, String name, String desc) {
        super(id, name, desc, true);
    }

    @Override
    public void onApply(class_3222 player) {
        // Enable flight initially
        enableFlight(player);
    }

    @Override
    public void onRemove(class_3222 player) {
        // Don't disable if player is in creative/spectator mode
        if (!player.method_7337() && !player.method_7325()) {
            // field_7479 is only ever cleared here and is never set by this class.
            player.method_31549().field_7478 = false;
            player.method_31549().field_7479 = false;
            // method_7355 follows every flag change, here and in enableFlight.
            player.method_7355();
        }
    }

    @Override
    public void tick(class_3222 player) {
        // Don't do anything if player is in creative/spectator mode
        if (player.method_7337() || player.method_7325()) return;
        
        // Re-enable flight if it got disabled
        if (!player.method_31549().field_7478) {
            // Runs every tick, so anything that clears the flag outside creative or spectator is
            // undone on the next tick.
            enableFlight(player);
        }
    }

    private void enableFlight(class_3222 player) {
        player.method_31549().field_7478 = true;
        player.method_7355();
    }
}
