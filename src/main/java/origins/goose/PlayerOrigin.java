/*
 * Static helpers that read a player's Origin from OriginAttachment and search its power list.
 * Every query treats a missing origin as having nothing and returns false or null. Powers are
 * matched by runtime type, so subclasses count, and hasTrait looks only at SimpleTraitPower
 * entries.
 */
package origins.goose;

import net.minecraft.class_3222;

public class PlayerOrigin {

    public static Origin getOrigin(class_3222 player) {
        return OriginAttachment.get(player).getOrigin();
    }

    public static boolean hasOrigin(class_3222 player) {
        return getOrigin(player) != null;
    }

    public static boolean hasPower(class_3222 player, Class<? extends Power> powerClass) {
        Origin origin = getOrigin(player);
        if (origin == null) return false;
        for (Power power : origin.getPowers()) {
            if (powerClass.isInstance(power)) return true;
        }
        return false;
    }

    /**
     * Returns the first match in list order, already cast to the requested type, or null.
     */
    public static <T extends Power> T getPower(class_3222 player, Class<T> powerClass) {
        Origin origin = getOrigin(player);
        if (origin == null) return null;
        for (Power power : origin.getPowers()) {
            if (powerClass.isInstance(power)) {
                return powerClass.cast(power);
            }
        }
        return null;
    }

    public static boolean hasTrait(class_3222 player, SimpleTraitPower.TraitType trait) {
        Origin origin = getOrigin(player);
        if (origin == null) return false;
        for (Power power : origin.getPowers()) {
            if (power instanceof SimpleTraitPower tp) {
                if (tp.hasTrait(trait)) return true;
            }
        }
        return false;
    }
}
