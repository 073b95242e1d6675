/*
 * Tags a power with a fixed set of traits and answers membership checks. It overrides no Power
 * hook, so any effect comes from code that calls hasTrait.
 */
package origins.goose;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.class_2960;

/**
 * A power that only carries traits. The mixins and the trait tick in OriginsQuilt read them.
 */
public class SimpleTraitPower extends Power {

    public enum TraitType {
        LARGE_APPETITE, OVIPAROUS, FRESH_AIR_SLEEP, STRONG_ANKLES, HOTBLOODED, CLAUSTROPHOBIA,
        SUN_HEALING, NIGHT_STRENGTH, SWIM_WEAKNESS, FREEZE_IMMUNE, GLOWING, LOW_HEALTH_RAGE,
        LIKE_WATER, NETHER_SPAWN, CREEPER_FEAR, NO_FALL_DAMAGE, BOUNCY, BRITTLE_BONES,
        FIRE_WEAKNESS, POISON_TOUCH, FREEZE_TOUCH, LIFE_STEAL, MOB_PASSIVE, BURNING_WRATH,
        AERIAL_COMBATANT, MASTER_OF_WEBS
    }

    private final Set<TraitType> traits;

    public SimpleTraitPower(class_2960 id, String name, String desc, boolean positive, TraitType first, TraitType... more) {
        super(id, name, desc, positive);
        // EnumSet.of needs the first trait, so the set is never empty. Repeated traits collapse
        // into a single entry.
        this.traits = EnumSet.of(first, more);
    }

    public boolean hasTrait(TraitType trait) {
        return traits.contains(trait);
    }
}
