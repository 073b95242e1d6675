/*
 * Runs the mod on a Fabric server. It registers networking and the command, fills OriginRegistry
 * when the server starts, and hooks player join, respawn, data copy and the end of every server
 * tick. A player's chosen Origin is stored in OriginAttachment. Each tick, the origin's Power list
 * runs through Power.tick, while tickPlayerTraits handles SimpleTraitPower trait flags directly.
 * applyOrigin swaps origins: it removes the old powers and reach modifiers, sets the new origin,
 * applies its powers and modifiers, and can then move the player to the Nether.
 */
package origins.goose;

import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2743;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OriginsQuilt implements ModInitializer {
    public static final String MOD_ID = "originsquilt";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * These fixed identifiers let applyAttributeModifiers detect a modifier it already added, and
     * let removeAttributeModifiers remove exactly those two modifiers.
     */
    private static final class_2960 ENDERIAN_ENTITY_REACH_ID = id("enderian_entity_reach");
    private static final class_2960 ENDERIAN_BLOCK_REACH_ID = id("enderian_block_reach");

    /** Creates an identifier in this mod's namespace. */
    public static class_2960 id(String path) {
        // Example: id("enderian_block_reach") gives an identifier with namespace originsquilt and
        // path enderian_block_reach.
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        LOGGER.info("Origins initializing...");

        OriginsNetworking.register();
        OriginCommand.register();

        ServerLifecycleEvents.SERVER_STARTING.register(server -> {
            // The emptiness check makes a later SERVER_STARTING in the same process skip
            // OriginRegistry.register once origins exist.
            if (OriginRegistry.getAllOrigins().isEmpty()) {
                OriginRegistry.register();
                LOGGER.info("Origins registered {} origins.", OriginRegistry.getAllOrigins().size());
            }
        });

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            OriginAttachment attachment = OriginAttachment.get(player);
            // A player without an origin is sent the selection screen. Otherwise only the reach
            // modifiers are re-added; Power.onApply is not called on join.
            if (attachment.getOrigin() == null) {
                OriginsNetworking.sendOpenSelection(player);
            } else {
                applyAttributeModifiers(player);
            }
        });

        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            OriginAttachment attachment = OriginAttachment.get(newPlayer);
            Origin origin = attachment.getOrigin();
            if (origin != null) {
                // After respawn, the new player entity gets each power's onApply and the reach
                // modifiers again. The origin is already on the new entity because the COPY_FROM
                // listener copies the attachment.
                for (Power power : origin.getPowers()) {
                    power.onApply(newPlayer);
                }
                applyAttributeModifiers(newPlayer);
            }
        });

        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            OriginAttachment oldAttach = OriginAttachment.get(oldPlayer);
            OriginAttachment newAttach = OriginAttachment.get(newPlayer);
            // The attachment is round-tripped through NBT from the old entity to the new one. The
            // alive flag is ignored, so it is copied in both cases.
            class_2487 tag = oldAttach.writeToNbt(oldPlayer.method_56673());
            newAttach.readFromNbt(tag, newPlayer.method_56673());
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // For each listed player, the origin's powers tick first and tickPlayerTraits runs
            // after. tickPlayerTraits returns early for players with no origin.
            for (class_3222 player : server.method_3760().method_14571()) {
                OriginAttachment attachment = OriginAttachment.get(player);
                Origin origin = attachment.getOrigin();
                if (origin != null) {
                    for (Power power : origin.getPowers()) {
                        power.tick(player);
                    }
                }
                tickPlayerTraits(player);
            }
        });

        LOGGER.info("Origins initialized.");
    }

    // --- Trait Tick Logic ---

    private static void tickPlayerTraits(class_3222 player) {
        // Each trait below is checked on its own every tick through PlayerOrigin.hasTrait, and
        // each call rescans the power list. Periodic effects fire when the field_6012 counter is a
        // multiple of a tick count; at 20 ticks per second, 80 ticks is 4 seconds.
        Origin origin = PlayerOrigin.getOrigin(player);
        if (origin == null) return;

        // Zeroing field_6017 needs both the ClimbingPower on the origin and that power's
        // UUID-keyed active state.
        if (PlayerOrigin.hasPower(player, ClimbingPower.class)) {
            if (ClimbingPower.isClimbingActive(player.method_5667())) {
                if (player.method_6101()) {
                    player.field_6017 = 0.0f;
                }
            }
        }

        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.LARGE_APPETITE)) {
            // This fires only when field_6012 divides by 80. Example: at 160 it passes, at 161 it
            // does not.
            if (player.field_6012 % 80 == 0) {
                player.method_7344().method_7583(1.0f);
            }
        }

        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.OVIPAROUS)) {
            // The field_6012 > 0 guard skips the zero tick, where 0 % 24000 is also 0. The item is
            // then given at 24000, 48000 and so on.
            if (player.field_6012 > 0 && player.field_6012 % 24000 == 0) {
                player.method_7328(new class_1799(class_1802.field_8803), false);
            }
        }

        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.FRESH_AIR_SLEEP)) {
            if (player.method_6113()) {
                // Example: a sleeping position at Y 85 triggers the wake-up and the message, while
                // Y 86 passes.
                if (player.method_24515().method_10264() < 86) {
                    player.method_18400();
                    player.method_7353(class_2561.method_43470("§cYou need to sleep at a higher altitude (Y >= 86)!"), true);
                }
            }
        }

        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.STRONG_ANKLES)) {
            if (player.method_5624() && player.method_24828()) {
                // The effect is added only when absent, so it is not restarted every tick. Its
                // 5-tick length lets it lapse shortly after the sprint-and-ground condition stops.
                if (!player.method_6059(class_1294.field_5913)) {
                    player.method_6092(new class_1293(class_1294.field_5913, 5, 0, true, false, false));
                }
            }
        }

        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.HOTBLOODED)) {
            // These two effects are removed on every tick, so any application of them lasts at
            // most until the next server tick.
            player.method_6016(class_1294.field_5899);
            player.method_6016(class_1294.field_5903);
        }

        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.CLAUSTROPHOBIA)) {
            // The block two above the player's position is tested. When its state fails
            // method_26215 and field_6012 is a multiple of 100, two 200-tick effects are applied.
            // Because 200 is longer than the 100-tick interval, they overlap for as long as the
            // condition holds.
            class_2338 above = player.method_24515().method_10086(2);
            if (!player.method_37908().method_8320(above).method_26215()) {
                if (player.field_6012 % 100 == 0) {
                    player.method_6092(new class_1293(class_1294.field_5911, 200, 0, true, false, true));
                    player.method_6092(new class_1293(class_1294.field_5909, 200, 0, true, false, true));
                }
            }
        }

        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.SUN_HEALING)) {
            // The day clock is taken modulo 24000, and values below 12786 count as day. Healing of
            // 1.0 happens at most once per 200 ticks, and only when method_8311 holds for the
            // player's position and health is below method_6063. Example: a time of 36500 gives
            // 12500, which counts as day.
            long sunTime = player.method_37908().method_8532() % 24000;
            if (player.field_6012 % 200 == 0) {
                if (sunTime >= 0 && sunTime < 12786) {
                    if (player.method_37908().method_8311(player.method_24515())) {
                        if (player.method_6032() < player.method_6063()) {
                            player.method_6025(1.0f);
                        }
                    }
                }
            }
        }

        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.NIGHT_STRENGTH)) {
            // This uses the same modulo-24000 clock, where 12786 to 23999 counts as night.
            // Example: 25000 gives 1000, so no effect. The 260-tick effect is re-added only after
            // it has run out.
            long nightTime = player.method_37908().method_8532() % 24000;
            if (nightTime >= 12786) {
                if (!player.method_6059(class_1294.field_5910)) {
                    player.method_6092(new class_1293(class_1294.field_5910, 260, 0, true, false, true));
                }
            }
        }

        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.SWIM_WEAKNESS)) {
            if (player.method_5799()) {
                if (!player.method_6059(class_1294.field_5909)) {
                    player.method_6092(new class_1293(class_1294.field_5909, 40, 1, true, false, true));
                }
            }
        }

        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.FREEZE_IMMUNE)) {
            // A positive method_32312 value is forced back to 0 on every tick, so it cannot build
            // up.
            if (player.method_32312() > 0) {
                player.method_32317(0);
            }
        }

        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.GLOWING)) {
            // The 260-tick effect is re-added only when missing. Since the check runs every tick,
            // it never lapses.
            if (!player.method_6059(class_1294.field_5912)) {
                player.method_6092(new class_1293(class_1294.field_5912, 260, 0, true, false, false));
            }
        }

        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.LOW_HEALTH_RAGE)) {
            // This triggers at half of method_6063 or less. With a maximum of 20, health 10
            // qualifies and 10.5 does not. Each of the two 60-tick effects is added separately,
            // only when it is absent.
            if (player.method_6032() <= player.method_6063() * 0.5f) {
                if (!player.method_6059(class_1294.field_5910)) {
                    player.method_6092(new class_1293(class_1294.field_5910, 60, 0, true, false, true));
                }
                if (!player.method_6059(class_1294.field_5904)) {
                    player.method_6092(new class_1293(class_1294.field_5904, 60, 0, true, false, true));
                }
            }
        }

        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.LIKE_WATER)) {
            // In water, off the ground and without method_5715, any downward vertical velocity is
            // scaled to 40 percent. For example, -0.5 becomes -0.2, and the horizontal parts are
            // kept. The class_2743 packet sends the changed velocity over the player's connection.
            if (player.method_5799() && !player.method_24828()) {
                if (!player.method_5715()) {
                    class_243 vel = player.method_18798();
                    if (vel.field_1351 < 0) {
                        player.method_18800(vel.field_1352, vel.field_1351 * 0.4, vel.field_1350);
                        player.field_13987.method_14364(new class_2743(player));
                    }
                }
            }
        }
    }

    // --- Origin Application ---

    public static void applyOrigin(class_3222 player, Origin origin) {
        // The order matters. The old powers' onRemove and the modifier removal run first. The new
        // origin is stored before onApply, because applyAttributeModifiers and the NETHER_SPAWN
        // check read it back from the attachment. Passing the current origin again runs onRemove
        // and then onApply on the same powers.
        OriginAttachment attachment = OriginAttachment.get(player);
        Origin oldOrigin = attachment.getOrigin();

        if (oldOrigin != null) {
            for (Power power : oldOrigin.getPowers()) {
                power.onRemove(player);
            }
            removeAttributeModifiers(player);
        }

        attachment.setOrigin(origin);

        for (Power power : origin.getPowers()) {
            power.onApply(player);
        }
        applyAttributeModifiers(player);

        // This check runs after setOrigin, so it sees the new origin's traits.
        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.NETHER_SPAWN)) {
            teleportToNether(player);
        }

        LOGGER.info("Applied origin {} to {}", origin.getName(), player.method_5477().getString());
    }

    public static void applyAttributeModifiers(class_3222 player) {
        // Only origins with an EnderTeleportPower get the two 1.5 bonuses with operation
        // field_6328. The lookup by identifier stops repeated calls, such as on every join and
        // respawn, from adding a second copy.
        if (PlayerOrigin.hasPower(player, EnderTeleportPower.class)) {
            class_1324 entityReach = player.method_5996(class_5134.field_47759);
            class_1324 blockReach = player.method_5996(class_5134.field_47758);

            if (entityReach != null && entityReach.method_6199(ENDERIAN_ENTITY_REACH_ID) == null) {
                entityReach.method_26837(new class_1322(ENDERIAN_ENTITY_REACH_ID, 1.5,
                        class_1322.class_1323.field_6328));
            }
            if (blockReach != null && blockReach.method_6199(ENDERIAN_BLOCK_REACH_ID) == null) {
                blockReach.method_26837(new class_1322(ENDERIAN_BLOCK_REACH_ID, 1.5,
                        class_1322.class_1323.field_6328));
            }
        }
    }

    public static void removeAttributeModifiers(class_3222 player) {
        // This does not look at the origin; the two identifiers alone decide what is removed.
        class_1324 entityReach = player.method_5996(class_5134.field_47759);
        class_1324 blockReach = player.method_5996(class_5134.field_47758);
        if (entityReach != null) entityReach.method_6200(ENDERIAN_ENTITY_REACH_ID);
        if (blockReach != null) blockReach.method_6200(ENDERIAN_BLOCK_REACH_ID);
    }

    private static void teleportToNether(class_3222 player) {
        // The world is cast to class_3218. If the server returns no world for field_25180, the
        // player is not moved.
        class_3218 currentWorld = (class_3218) player.method_37908();
        MinecraftServer server = currentWorld.method_8503();

        class_3218 nether = server.method_3847(class_1937.field_25180);
        if (nether == null) return;

        class_2338 spawnPos = findNetherSpawn(nether);

        // The half-block offsets on X and Z centre the player in the block column. Y is used as
        // found, and the current method_36454 and method_36455 values keep the player's facing.
        double x = spawnPos.method_10263() + 0.5;
        double y = spawnPos.method_10264();
        double z = spawnPos.method_10260() + 0.5;

        player.method_48105(nether, x, y, z,
                Set.of(),
                player.method_36454(), player.method_36455());
    }

    private static class_2338 findNetherSpawn(class_3218 nether) {
        // Scans only the column at X 0, Z 0, from Y 32 up to 99. It looks for a block passing
        // method_26225 with two blocks above it that pass method_26215, and returns the lower of
        // those two upper positions. Example: if Y 40 qualifies, Y 41 is returned.
        class_2338.class_2339 pos = new class_2338.class_2339(0, 64, 0);

        for (int y = 32; y < 100; y++) {
            pos.method_33098(y);
            if (nether.method_8320(pos).method_26225() &&
                    nether.method_8320(pos.method_10086(1)).method_26215() &&
                    nether.method_8320(pos.method_10086(2)).method_26215()) {
                return pos.method_10086(1).method_10062();
            }
        }

        // If no Y in range qualifies, the three blocks at Y 64 to 66 of that column are passed to
        // method_22352 with false, and Y 64 becomes the spawn.
        class_2338 fallback = new class_2338(0, 64, 0);
        for (int dy = 0; dy < 3; dy++) {
            nether.method_22352(fallback.method_10086(dy), false);
        }
        return fallback;
    }
}
