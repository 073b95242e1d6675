package origins.goose;

import net.minecraft.class_2960;

/**
 * Marker power for fire immunity.
 */
public class FireImmunityPower extends Power {

    /**
     * Adds no hooks; only its type and the positive flag set it apart.
     */
    public FireImmunityPower(class_2960 id, String name, String desc) {
        super(id, name, desc, true);
    }
}
