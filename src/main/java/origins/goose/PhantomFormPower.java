/*
 * Implements a toggled phantom form. use switches it on or off, tick keeps it going and drains
 * food, and onRemove forces it off. The state lives in OriginAttachment's phantomized flag, which
 * all three methods read and write. While the form is active, tick keeps field_5960 true, keeps
 * both ability flags set and renews a hidden 260-tick field_5905 effect. Turning the form off
 * clears these, but resets the ability flags only for players who fail both method_7337 and
 * method_7325.
 */
package origins.goose;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class PhantomFormPower extends Power {

    public PhantomFormPower(class_2960 id, String name, String desc) {
        // The true flag matches the one passed by PhasePower and PoisonProjectilePower, which also
        // override use.
        super(id, name, desc, true);
    }

    @Override
    public void use(class_3222 player) {
        OriginAttachment attachment = OriginAttachment.get(player);
        class_3218 world = (class_3218) player.method_37908();
        // The position is read once, so both the off and on effects are centred where the toggle
        // happened.
        double px = player.method_23317();
        double py = player.method_23318();
        double pz = player.method_23321();

        if (attachment.isPhantomized()) {
            // Deactivate
            attachment.setPhantomized(false);
            player.field_5960 = false;
            // Players passing method_7337 or method_7325 keep their ability flags. method_7355
            // follows every change to those flags in this class.
            if (!player.method_7337() && !player.method_7325()) {
                player.method_31549().field_7478 = false;
                player.method_31549().field_7479 = false;
                player.method_7355();
            }
            player.method_6016(class_1294.field_5905);

            // Reappear particle burst
            for (int i = 0; i < 16; i++) {
                // Sixteen points lie on a 1.5-block circle, each with offsets of -0.2 times its
                // position. For i = 4 the angle is π/2, so dx is about 0, dz is 1.5, and the
                // offsets are about (0, -0.1, -0.3).
                double angle = 2 * Math.PI * i / 16.0;
                double dx = Math.cos(angle) * 1.5;
                double dz = Math.sin(angle) * 1.5;
                world.method_14199(class_2398.field_23114,
                        px + dx, py + 1.0, pz + dz,
                        2, -dx * 0.2, -0.1, -dz * 0.2, 0.02);
            }
            world.method_14199(class_2398.field_11203,
                    px, py + 1.0, pz,
                    8, 0.3, 0.5, 0.3, 0.02);
            world.method_43128(null, px, py, pz,
                    class_3417.field_14869, class_3419.field_15248, 0.8f, 0.5f);

            player.method_7353(class_2561.method_43470(
                    "§7Phantom form §cdeactivated"), true);
        } else {
            // Activate - requires more than 6 hunger
            if (player.method_7344().method_7586() <= 6) {
                player.method_7353(class_2561.method_43470(
                        "§cYou need more hunger to phantomize!"), true);
                return;
            }

            attachment.setPhantomized(true);
            player.method_31549().field_7478 = true;
            player.method_31549().field_7479 = true;
            player.method_7355();

            // Dissolve particle effect
            for (int i = 0; i < 20; i++) {
                double angle = 2 * Math.PI * i / 20.0;
                // Twenty evenly spaced angles are emitted at the player's centre. The height
                // offset cycles through 0, 0.5, 1.0 and 1.5 by i % 4; for example, i = 6 gives
                // 1.0.
                double yOff = (i % 4) * 0.5;
                double dx = Math.cos(angle) * 0.5;
                double dz = Math.sin(angle) * 0.5;
                world.method_14199(class_2398.field_22246,
                        px, py + yOff, pz,
                        1, dx, 0.2, dz, 0.05);
            }
            world.method_14199(class_2398.field_23114,
                    px, py + 0.5, pz,
                    12, 0.3, 0.8, 0.3, 0.03);
            world.method_14199(class_2398.field_17430,
                    px, py, pz,
                    6, 0.2, 0.1, 0.2, 0.01);
            world.method_43128(null, px, py, pz,
                    class_3417.field_14813, class_3419.field_15248, 0.7f, 1.2f);
            world.method_43128(null, px, py, pz,
                    class_3417.field_23060.comp_349(), class_3419.field_15248, 1.0f, 0.8f);

            player.method_7353(class_2561.method_43470(
                    "§7Phantom form §aactivated"), true);
        }
    }

    @Override
    public void tick(class_3222 player) {
        OriginAttachment attachment = OriginAttachment.get(player);
        if (!attachment.isPhantomized()) return;

        // At 0 or less this repeats the manual deactivate steps, without the reappear burst and
        // sound, and ends the tick early.
        if (player.method_7344().method_7586() <= 0) {
            // Auto-disable when hunger is depleted
            attachment.setPhantomized(false);
            player.field_5960 = false;
            if (!player.method_7337() && !player.method_7325()) {
                player.method_31549().field_7478 = false;
                player.method_31549().field_7479 = false;
                player.method_7355();
            }
            player.method_6016(class_1294.field_5905);
            player.method_7353(class_2561.method_43470(
                    "§cToo hungry to maintain phantom form!"), true);

            class_3218 world = (class_3218) player.method_37908();
            world.method_14199(class_2398.field_11251,
                    player.method_23317(), player.method_23318() + 1.0,
                    player.method_23321(),
                    10, 0.3, 0.5, 0.3, 0.05);
            return;
        }

        // field_5960 is set again on every active tick, so if it is cleared elsewhere it comes
        // back on the next tick.
        player.field_5960 = true;

        // Maintain creative-like flying
        if (!player.method_31549().field_7478) {
            player.method_31549().field_7478 = true;
            player.method_31549().field_7479 = true;
            player.method_7355();
        }

        // Keep invisibility (hidden particles)
        if (!player.method_6059(class_1294.field_5905)) {
            player.method_6092(new class_1293(class_1294.field_5905, 260, 0, true, false, false));
        }

        // Ghostly trail particles
        if (player.field_6012 % 10 == 0) {
            class_3218 world = (class_3218) player.method_37908();
            world.method_14199(class_2398.field_23114,
                    player.method_23317(),
                    player.method_23318() + 0.5,
                    player.method_23321(),
                    1, 0.3, 0.3, 0.3, 0.01);
        }

        // Hunger drain every 2 seconds
        if (player.field_6012 % 40 == 0) {
            player.method_7344().method_7583(2.0f);
        }
    }

    @Override
    public void onRemove(class_3222 player) {
        OriginAttachment attachment = OriginAttachment.get(player);
        // Unlike tick, this does not check the phantomized flag first. It clears field_5960 and
        // removes the effect even if the form was off.
        attachment.setPhantomized(false);
        player.field_5960 = false;
        if (!player.method_7337() && !player.method_7325()) {
            player.method_31549().field_7478 = false;
            player.method_31549().field_7479 = false;
            player.method_7355();
        }
        player.method_6016(class_1294.field_5905);
    }
}
