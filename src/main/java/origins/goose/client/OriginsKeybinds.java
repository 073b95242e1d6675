/*
 * Registers three key bindings and one end-of-tick handler that together drive the client side of
 * origins. When a request to show OriginSelectionScreen is pending (set through
 * markNeedsOriginScreen), the handler serves it after a short delay and processes no key presses
 * while it waits. Otherwise it drains the presses of each key. The active and secondary keys scan
 * the client origin's powers and send the first matching one to the server by class name, and the
 * info key opens OriginDisplayScreen. registerKeybinds must run once first, because the key fields
 * stay null until then.
 */
package origins.goose.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_304;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

import origins.goose.BuffPower;
import origins.goose.ClimbingPower;
import origins.goose.DashPower;
import origins.goose.EnderTeleportPower;
import origins.goose.ExtraInventoryPower;
import origins.goose.FireChargePower;
import origins.goose.FrostWalkerPower;
import origins.goose.IceBreathPower;
import origins.goose.LaunchPower;
import origins.goose.LavaWalkPower;
import origins.goose.MaceMetaPower;
import origins.goose.Origin;
import origins.goose.OriginsNetworking;
import origins.goose.PhantomFormPower;
import origins.goose.PhasePower;
import origins.goose.PoisonProjectilePower;
import origins.goose.Power;
import origins.goose.WebShootPower;
import origins.goose.WitherSkullPower;

/**
 * Client-side keybinds:
 *   G  — Use active power
 *   H  — Use secondary power (Climbing / LavaWalk / FrostWalker activate)
 *   O  — Open origin display screen
 */
public class OriginsKeybinds {

    /**
     * Assigned once by registerKeybinds; the tick handler null-checks them before use.
     */
    public static class_304 activePowerKey;
    public static class_304 secondaryPowerKey;
    public static class_304 originInfoKey;

    /**
     * Set by either markNeedsOriginScreen method, and cleared by the tick handler or by
     * OriginSelectionScreen's Choose button.
     */
    public static boolean needsOriginScreen = false;

    /**
     * Counts qualifying ticks while a selection screen is pending.
     */
    private static int joinTickDelay = 0;

    public static void registerKeybinds() {
        activePowerKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.originsquilt.primary_power",
            GLFW.GLFW_KEY_G,
            "category.originsquilt"
        ));
        secondaryPowerKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.originsquilt.secondary_power",
            GLFW.GLFW_KEY_H,
            "category.originsquilt"
        ));

        originInfoKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.originsquilt.origin_info",
            GLFW.GLFW_KEY_O,
            "category.originsquilt"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // On ticks where client.field_1724 is null, nothing runs and the delay does not
            // advance.
            if (client.field_1724 == null) return;

            // Wait a few ticks after joining before opening the selection screen
            if (needsOriginScreen) {
                // Counts from 0 to 10 over ten ticks and opens the screen on the eleventh. Both
                // fields are then cleared, so the screen opens once per request.
                if (joinTickDelay < 10) { joinTickDelay++; return; }
                needsOriginScreen  = false;
                joinTickDelay      = 0;
                client.method_1507(new OriginSelectionScreen());
                return;
            }

            // Loops until method_1436 returns false, running the handler once for each true
            // result.
            while (activePowerKey != null && activePowerKey.method_1436()) {
                handleActivePower(client);
            }

            while (secondaryPowerKey != null && secondaryPowerKey.method_1436()) {
                handleSecondaryPower(client);
            }

            while (originInfoKey != null && originInfoKey.method_1436()) {
                // Each true result opens a new OriginDisplayScreen.
                client.method_1507(new OriginDisplayScreen());
            }
        });
    }

    // Powers handled by the active power key
    private static void handleActivePower(class_310 client) {
        if (client.field_1724 == null) return;
        Origin origin = OriginClientData.getClientOrigin();
        if (origin == null) return;
        // Powers are checked in list order and only the first match acts; a MaceMetaPower opens
        // MaceMetaScreen locally instead of sending anything.
        for (Power power : origin.getPowers()) {
            if (power instanceof MaceMetaPower) {
                client.method_1507(new MaceMetaScreen());
                return;
            } else if (power instanceof EnderTeleportPower
                    || power instanceof LaunchPower
                    || power instanceof PhantomFormPower
                    || power instanceof WebShootPower
                    || power instanceof FireChargePower
                    || power instanceof ExtraInventoryPower
                    || power instanceof PhasePower
                    || power instanceof DashPower
                    || power instanceof WitherSkullPower
                    || power instanceof IceBreathPower
                    || power instanceof BuffPower
                    || power instanceof PoisonProjectilePower
            ) {
                // The payload carries the power's simple class name, for example "DashPower". An
                // origin with none of these powers sends nothing.
                ClientPlayNetworking.send(new OriginsNetworking.UsePowerPayload(power.getClass().getSimpleName()));
                return;
            }
        }
    }

    // Powers handled by the secondary power key
    private static void handleSecondaryPower(class_310 client) {
        if (client.field_1724 == null) return;
        Origin origin = OriginClientData.getClientOrigin();
        if (origin == null) return;
        // Same first-match rule, limited to ClimbingPower, LavaWalkPower and FrostWalkerPower.
        for (Power power : origin.getPowers()) {
            if (power instanceof ClimbingPower
                    || power instanceof LavaWalkPower
                    || power instanceof FrostWalkerPower) {
                ClientPlayNetworking.send(new OriginsNetworking.UsePowerPayload(power.getClass().getSimpleName()));
                return;
            }
        }
    }

    /**
     * Also resets the delay, so each new request waits the full ten ticks.
     */
    public static void markNeedsOriginScreen() {
        needsOriginScreen = true;
        joinTickDelay = 0;
    }
}
