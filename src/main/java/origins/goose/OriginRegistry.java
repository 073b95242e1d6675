/*
 * Keeps every origin in one static map keyed by id, in the order it was added, and hands out
 * copies of its contents as lists. register() builds each origin through the origin() and trait()
 * helpers, chains its powers onto the builder, and passes it to add(), which builds it and stores
 * it under its id. getAllOrigins() keeps registration order, getAllOriginsSorted() reorders by
 * each origin's order value, and getOrigin() looks one up by its full id. A repeated register()
 * would replace each entry with a freshly built origin under the same id, so the map would still
 * hold fourteen entries in their first positions.
 */
package origins.goose;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1294;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_5134;

import origins.goose.SimpleTraitPower.TraitType;

/**
 * Every origin, by id. register() fills it once, on the first SERVER_STARTING.
 */
public class OriginRegistry {
    /**
     * A LinkedHashMap keeps insertion order, so getAllOrigins() lists origins in the order
     * register() adds them. Putting an id that is already present replaces the value but keeps its
     * first position.
     */
    private static final Map<class_2960, Origin> ORIGINS = new LinkedHashMap<>();

    public static List<Origin> getAllOrigins() {
        // A new ArrayList each call, so callers can sort or change the list without touching the
        // map.
        return new ArrayList<>(ORIGINS.values());
    }

    public static List<Origin> getAllOriginsSorted() {
        List<Origin> sorted = getAllOrigins();
        // List.sort is stable, so origins with equal order values keep registration order. Here
        // orders run 0 to 12 and then 99, so Human comes first and MaceMeta last.
        sorted.sort(Comparator.comparingInt(Origin::getOrder));
        return sorted;
    }

    /** Null when no origin has this id. */
    public static Origin getOrigin(class_2960 id) {
        // The key is the id built by OriginsQuilt.id(path), so a lookup needs that full id, not
        // the bare path.
        return ORIGINS.get(id);
    }

    private static void add(Origin.Builder builder) {
        // The origin is built before it is stored, and it is stored under the id it carries, not
        // under any separate key.
        Origin origin = builder.build();
        ORIGINS.put(origin.getId(), origin);
    }

    private static Origin.Builder origin(String path, String name, class_1792 icon, int impact, int order, String desc) {
        // The icon item is wrapped in a new class_1799 for each origin. The builder comes back
        // unbuilt so register() can chain power() calls before add() builds it.
        return new Origin.Builder(OriginsQuilt.id(path)).name(name).icon(new class_1799(icon))
                .impact(impact).order(order).description(desc);
    }

    private static SimpleTraitPower trait(String path, String name, String desc, boolean positive, TraitType trait) {
        // Passes a single trait, so every trait power made here carries exactly one TraitType.
        return new SimpleTraitPower(OriginsQuilt.id(path), name, desc, positive, trait);
    }

    /**
     * The fifth argument of origin() is the sort order. It runs 0 to 12 in the same sequence as
     * the calls, so registration order and sorted order agree for all but MaceMeta, whose 99 puts
     * it after the rest.
     */
    public static void register() {
        // Human has no powers, and its impact and order are both 0.
        add(origin("human", "Human", class_1802.field_8229, 0, 0,
                "A regular human. No powers, no weaknesses."));

        // Enderian's teleport takes 4000 where its description says a 4s cooldown. The Hydrophobia
        // trait is flagged negative.
        add(origin("enderian", "Enderian", class_1802.field_8634, 2, 1,
                "Born of the End, Enderians bend space to move and reach further than anyone, but water troubles them.")
                .power(new EnderTeleportPower(OriginsQuilt.id("enderian/teleport"), "Teleportation",
                        "Throw an ender pearl with the power key, at no cost. 4s cooldown.", 4000))
                .power(trait("enderian/swim_weakness", "Hydrophobia",
                        "Being in water slows you down.", false, TraitType.SWIM_WEAKNESS)));

        // Avian carries five powers: one active, one attribute modifier and three traits. Only
        // Fresh Air is flagged negative.
        add(origin("avian", "Avian", class_1802.field_8153, 1, 2,
                "Light as a feather, Avians take to the sky and never take a hard landing.")
                .power(new LaunchPower(OriginsQuilt.id("avian/launch"), "Gust",
                        "Launch yourself high into the air. 6s cooldown.", 1.6f, 6000))
                .power(new AttributePower(OriginsQuilt.id("avian/swift"), "Swift",
                        "You move 10% faster.", true, class_5134.field_23719, 0.1, class_1322.class_1323.field_6330))
                .power(trait("avian/bouncy", "Feather Fall", "You take no fall damage.", true, TraitType.BOUNCY))
                .power(trait("avian/oviparous", "Oviparous", "You lay an egg every in-game day.", true, TraitType.OVIPAROUS))
                .power(trait("avian/fresh_air", "Fresh Air",
                        "You can only sleep at Y 86 or higher.", false, TraitType.FRESH_AIR_SLEEP)));

        // Phantom's form and daylight powers get no positive flag here, because their own classes
        // set it.
        add(origin("phantom", "Phantom", class_1802.field_8614, 3, 3,
                "A restless spirit that can slip out of the world for a while, at the cost of hunger. The sun burns it.")
                .power(new PhantomFormPower(OriginsQuilt.id("phantom/form"), "Phantom Form",
                        "Toggle a flying, invisible, ghostly form that drains hunger. Needs more than 6 food."))
                .power(new BurnInDaylightPower(OriginsQuilt.id("phantom/burn"), "Photophobia",
                        "You burn in daylight unless you wear a helmet or it rains."))
                .power(trait("phantom/night_strength", "Night Stalker",
                        "You are stronger at night.", true, TraitType.NIGHT_STRENGTH)));

        // The 16 is WebShootPower's range: it samples the look line every 0.25 blocks from 0 to
        // 16, which gives 65 points. The 5000 is its cooldown in milliseconds.
        add(origin("arachnid", "Arachnid", class_1802.field_8276, 1, 4,
                "Arachnids climb walls and weave webs to trap their prey.")
                .power(new WebShootPower(OriginsQuilt.id("arachnid/web_shot"), "Web Shot",
                        "Shoot a cobweb where you look, up to 16 blocks away. 5s cooldown.", 16, 5000))
                .power(new ClimbingPower(OriginsQuilt.id("arachnid/climbing"), "Climbing",
                        "Climb walls like a spider. Toggle with the secondary key."))
                .power(trait("arachnid/webs", "Master of Webs",
                        "Every hit leaves a cobweb at your target.", true, TraitType.MASTER_OF_WEBS)));

        // Blazeborn has the most powers, seven. NETHER_SPAWN is its only trait flagged negative,
        // and setting this origin is what moves a player to the Nether.
        add(origin("blazeborn", "Blazeborn", class_1802.field_8894, 3, 5,
                "Born in the Nether, the Blazeborn fly, walk on lava and hit harder while burning.")
                .power(new FireChargePower(OriginsQuilt.id("blazeborn/fire_charge"), "Fire Charge",
                        "Shoot three small fireballs. 3s cooldown.", 3000))
                .power(new LavaWalkPower(OriginsQuilt.id("blazeborn/lava_walk"), "Lava Walker",
                        "Lava under your feet hardens into magma for a moment. Toggle with the secondary key."))
                .power(new BlazeFlightPower(OriginsQuilt.id("blazeborn/flight"), "Blaze Flight", "You can fly."))
                .power(new FireImmunityPower(OriginsQuilt.id("blazeborn/fire_immunity"), "Fire Immunity",
                        "Fire and lava do you no harm."))
                .power(trait("blazeborn/hotblooded", "Hotblooded",
                        "Poison and hunger effects never stay on you.", true, TraitType.HOTBLOODED))
                .power(trait("blazeborn/burning_wrath", "Burning Wrath",
                        "Your hits deal 3 extra damage while you are on fire.", true, TraitType.BURNING_WRATH))
                .power(trait("blazeborn/nether_spawn", "Nether Inhabitant",
                        "You begin your journey in the Nether.", false, TraitType.NETHER_SPAWN)));

        // Shulk's 9 is passed to ExtraInventoryPower. The 4.0 is an attribute amount whose
        // operation constant is passed through unchanged.
        add(origin("shulk", "Shulk", class_1802.field_8815, 1, 6,
                "Related to shulkers, a Shulk carries extra storage and a tough shell, but is always hungry.")
                .power(new ExtraInventoryPower(OriginsQuilt.id("shulk/inventory"), "Hoarder",
                        "Open 9 extra inventory slots that stay with you.", 9))
                .power(new AttributePower(OriginsQuilt.id("shulk/shell"), "Sturdy Shell",
                        "You have 4 natural armor.", true, class_5134.field_23724, 4.0, class_1322.class_1323.field_6328))
                .power(trait("shulk/appetite", "Large Appetite",
                        "You grow hungry faster.", false, TraitType.LARGE_APPETITE)));

        // Elytrian has six powers. Two of its three traits, Claustrophobia and Brittle Bones, are
        // flagged negative.
        add(origin("elytrian", "Elytrian", class_1802.field_8833, 2, 7,
                "Elytrians are born with wings. They fight best in the air but cannot bear heavy armor or low ceilings.")
                .power(new DashPower(OriginsQuilt.id("elytrian/dash"), "Dash",
                        "Burst forward where you look. 3s cooldown.", 1.5f, 3000))
                .power(new FlightPower(OriginsQuilt.id("elytrian/wings"), "Winged",
                        "You always wear an unbreakable elytra."))
                .power(new ArmorRestrictionPower(OriginsQuilt.id("elytrian/light_armor"), "Need for Mobility",
                        "You cannot wear armor heavier than iron."))
                .power(trait("elytrian/aerial", "Aerial Combatant",
                        "Your hits deal 4 extra damage while gliding.", true, TraitType.AERIAL_COMBATANT))
                .power(trait("elytrian/claustrophobia", "Claustrophobia",
                        "A low ceiling makes you weak and slow.", false, TraitType.CLAUSTROPHOBIA))
                .power(trait("elytrian/brittle_bones", "Brittle Bones",
                        "You take 50% more fall damage.", false, TraitType.BRITTLE_BONES)));

        // The 15000 matches the 15s cooldown in Phase's description. Glowing is the only negative
        // power here.
        add(origin("wraith", "Wraith", class_1802.field_8288, 2, 8,
                "Half in this world, a Wraith can pass through walls and sees in the dark, but it glows for all to see.")
                .power(new PhasePower(OriginsQuilt.id("wraith/phase"), "Phase",
                        "Pass through blocks for 5 seconds. 15s cooldown.", 100, 15000))
                .power(new NightVisionPower(OriginsQuilt.id("wraith/night_vision"), "Dark Sight",
                        "You see in the dark while out of water."))
                .power(trait("wraith/glowing", "Spectral Glow", "You always glow.", false, TraitType.GLOWING)));

        // Yeti pairs two active powers with three traits, and Melting (FIRE_WEAKNESS) is its only
        // drawback.
        add(origin("yeti", "Yeti", class_1802.field_8543, 2, 9,
                "A creature of the frozen peaks. Cold cannot touch it, but fire hurts it all the more.")
                .power(new IceBreathPower(OriginsQuilt.id("yeti/ice_breath"), "Icy Breath",
                        "Breathe a spread of snowballs. 4s cooldown.", 5, 0.4f, 4000))
                .power(new FrostWalkerPower(OriginsQuilt.id("yeti/frost_walker"), "Cold Feet",
                        "Water under you freezes. Toggle with the secondary key.", 2))
                .power(trait("yeti/freeze_immune", "Thick Fur", "You never freeze.", true, TraitType.FREEZE_IMMUNE))
                .power(trait("yeti/freeze_touch", "Frost Touch",
                        "Critical hits slow and freeze your target.", true, TraitType.FREEZE_TOUCH))
                .power(trait("yeti/fire_weakness", "Melting",
                        "You take 50% more fire damage.", false, TraitType.FIRE_WEAKNESS)));

        // Each addBuff is chained onto the BuffPower itself, before power() receives it, so both
        // effects belong to the single Pounce power with its 30000 cooldown.
        add(origin("feline", "Feline", class_1802.field_8695, 1, 10,
                "Agile and sure-footed, Felines land on their feet and creepers keep their distance.")
                .power(new BuffPower(OriginsQuilt.id("feline/pounce"), "Pounce",
                        "Gain Speed and Jump Boost for 10 seconds. 30s cooldown.", 30000, "§eReady to pounce!")
                        .addBuff(class_1294.field_5904, 1, 200)
                        .addBuff(class_1294.field_5913, 1, 200))
                .power(trait("feline/no_fall", "Acrobatics", "You take no fall damage.", true, TraitType.NO_FALL_DAMAGE))
                .power(trait("feline/creeper_fear", "Scare Creepers",
                        "Creepers near you are pushed away.", true, TraitType.CREEPER_FEAR))
                .power(trait("feline/strong_ankles", "Strong Ankles",
                        "You jump higher while sprinting.", true, TraitType.STRONG_ANKLES)));

        // WitherSkullPower treats its 5000 as milliseconds, which gives the 5s cooldown in the
        // description.
        add(origin("witherborn", "Witherborn", class_1802.field_8791, 3, 11,
                "Kin of the Wither. The undead leave it be, and it feeds on the life of what it strikes.")
                .power(new WitherSkullPower(OriginsQuilt.id("witherborn/skull"), "Wither Skull",
                        "Launch a wither skull. 5s cooldown.", 5000))
                .power(trait("witherborn/life_steal", "Life Steal",
                        "Your hits heal you by half a heart.", true, TraitType.LIFE_STEAL))
                .power(trait("witherborn/undead_kin", "Undead Kin",
                        "Zombies, skeletons and spiders ignore you unless you hit them.", true, TraitType.MOB_PASSIVE))
                .power(trait("witherborn/rage", "Last Stand",
                        "At half health or below you gain Strength and Speed.", true, TraitType.LOW_HEALTH_RAGE)));

        // Serpent is last in the order 0 to 12 sequence, so it is the thirteenth origin in sorted
        // lists.
        add(origin("serpent", "Serpent", class_1802.field_8680, 2, 12,
                "A cold-blooded hunter with a venomous bite that glides through water and basks in the sun.")
                .power(new PoisonProjectilePower(OriginsQuilt.id("serpent/venom"), "Venom Shot",
                        "Shoot a poisoned arrow. 4s cooldown.", 4000, 100, 1))
                .power(trait("serpent/poison_touch", "Venomous",
                        "Your hits poison your target.", true, TraitType.POISON_TOUCH))
                .power(trait("serpent/like_water", "Like Water",
                        "You sink slowly in water.", true, TraitType.LIKE_WATER))
                .power(trait("serpent/sun_healing", "Sunbather",
                        "Daylight slowly heals you.", true, TraitType.SUN_HEALING)));

        // Order 99 places MaceMeta after every other origin in getAllOriginsSorted(). Its single
        // power is the only thing the panel screen asks the server to use.
        add(origin("macemeta", "MaceMeta", class_1802.field_49814, 3, 99,
                "An administrator's origin, carrying the MaceMeta panel.")
                .power(new MaceMetaPower(OriginsQuilt.id("macemeta/panel"), "MaceMeta",
                        "Holds the admin mace. Press G to open the MaceMeta panel.")));
    }
}
