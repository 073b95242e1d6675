/*
 * Checks each origin's traits through damage, melee hits, mob targeting, the per-tick trait logic
 * and saving across a server restart. Most tests start with as() and then switch origin in place
 * by console command, so one player carries earlier world changes, such as placed water, into
 * later cases. Helpers measure health lost to 4 points of damage and to one player attack on a
 * fresh zombie, healing or recreating between readings so each starts from 20. restart() replays a
 * process restart over the shared save map, so the last test can confirm that origin, phantom
 * form, extra inventory and attributes come back.
 */
package origins.goose;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** The traits: damage, hits, attacks, mob targeting, creeper fear, climbing, the trait tick and persistence. */
class TraitTest extends GameTest {
    static final class_5321<class_8110> FIRE = class_8111.field_42337, FALL = class_8111.field_42345;
    static final class_2680 STONE = class_2246.field_10340.method_9564(), AIR = class_2246.field_10124.method_9564();

    /** Switches this player's origin through the console command. */
    void set(String origin) { assertEquals(1, run("origin set " + name + " " + origin)); }

    /** Health the player loses to 4 damage of the type, healed back afterwards. */
    float lost(class_5321<class_8110> type) {
        // Damage with no attacker, so only the type decides how the origin scales it; the loss is
        // read against 20 health.
        player.method_5643(new class_1282(type, null), 4);
        float lost = 20 - player.method_6032();
        player.method_6033(20);
        // Clearing the hurt timer keeps the next call from landing inside the hurt cooldown of
        // this one.
        player.field_6008 = 0; // past the hurt cooldown
        return lost;
    }

    /**
     * The zombie is created but not spawned into the world; attacks hit it directly.
     */
    class_1642 zombie() { return new class_1642(player.method_37908()); }

    /** Health a fresh zombie loses to one attack by the player. */
    float attack() {
        // A fresh zombie each time, so the loss is counted from full health with no hurt cooldown.
        class_1642 zombie = zombie();
        player.method_7324(zombie);
        return 20 - zombie.method_6032();
    }

    boolean has(class_6880<class_1291> effect) { return player.method_6059(effect); }

    /** The server's sharpness; each start loads its own. */
    class_1887 sharpness() { return server.method_30611().find(class_1887.class, class_2960.method_60655("minecraft", "sharpness")).get(); }

    int food() { return player.method_7344().method_7586(); }

    @Test
    void damageIsScaledByOrigin() {
        as("blazeborn");
        // Worked scales for 4 damage: blazeborn takes 0 from fire, yeti takes 6 from fire, feline
        // and avian take 0 from falling, elytrian takes 6 from falling; other cases stay at 4.
        assertEquals(0, lost(FIRE));
        assertEquals(4, lost(FALL));
        set("yeti");
        assertEquals(6, lost(FIRE));
        assertEquals(4, lost(FALL));
        set("feline");
        assertEquals(0, lost(FALL));
        assertEquals(4, lost(FIRE));
        set("avian");
        assertEquals(0, lost(FALL));
        set("elytrian");
        assertEquals(6, lost(FALL));
        assertEquals(4, lost(FIRE));
        assertEquals(4, lost(class_8111.field_42347));
    }

    @Test
    void hitsPoisonFreezeAndStealLife() {
        as("serpent");
        class_1642 zombie = zombie();
        // Fire damage credited to the player does not poison; only the melee attack after the hurt
        // timer is cleared does.
        zombie.method_5643(new class_1282(FIRE, player), 1);
        assertFalse(zombie.method_6059(class_1294.field_5899));
        zombie.field_6008 = 0;
        player.method_7324(zombie);
        assertTrue(zombie.method_6059(class_1294.field_5899));
        zombie = zombie();
        // A blocking zombie gets no poison from the hit.
        zombie.setBlocking(true);
        player.method_7324(zombie);
        assertFalse(zombie.method_6059(class_1294.field_5899), "a shield took the hit");

        set("yeti");
        zombie = zombie();
        // Starting at 50 shows how much the freezing hit adds.
        zombie.method_32317(50);
        player.field_6017 = 2;
        player.method_7324(zombie); // standing hit, on ground
        player.setOnGround(false);
        player.field_6017 = 0;
        zombie.field_6008 = 0;
        player.method_7324(zombie); // in the air but not falling
        assertFalse(zombie.method_6059(class_1294.field_5909));
        assertEquals(50, zombie.method_32312());
        // Only a hit made in the air with 2 in this field freezes: it adds 100 to the zombie's 50
        // and applies the effect at amplifier 1, while the earlier ground hit and the airborne hit
        // with 0 do neither.
        player.field_6017 = 2;
        zombie.field_6008 = 0;
        player.method_7324(zombie);
        assertEquals(1, zombie.method_6112(class_1294.field_5909).method_5578());
        assertEquals(150, zombie.method_32312());

        set("witherborn");
        player.method_6033(10);
        // Damage that is not melee does not heal; a melee hit restores 1, from 10 to 11.
        zombie().method_5643(new class_1282(FIRE, player), 1);
        assertEquals(10, player.method_6032());
        player.method_7324(zombie());
        assertEquals(11, player.method_6032());
    }

    @Test
    void attackBonusesAndWebs() {
        as("arachnid");
        class_1937 world = player.method_37908();
        class_1642 inAir = zombie(), inStone = zombie();
        inAir.method_5814(2, 0, 0);
        inStone.method_5814(4, 0, 0);
        // Stone fills the second zombie's block, so the web, which lands in the target's block,
        // appears only for the zombie standing in air.
        world.method_8501(inStone.method_24515(), STONE);
        player.method_7324(inAir);
        player.method_7324(inStone);
        assertTrue(world.method_8320(new class_2338(2, 0, 0)).method_27852(class_2246.field_10343));
        // The same stone state is still there, so it was not replaced.
        assertSame(STONE, world.method_8320(new class_2338(4, 0, 0)));

        set("elytrian");
        // A bare-hand hit does 1; while gliding an elytrian does 5.
        assertEquals(1, attack());
        player.setFallFlying(true);
        assertEquals(5, attack());
        set("blazeborn");
        player.setFallFlying(false);
        assertEquals(1, attack());
        // After method_5639(5), a blazeborn hits for 4 instead of 1.
        player.method_5639(5);
        assertEquals(4, attack());
    }

    @Test
    void undeadIgnoreWitherbornUntilHit() {
        as("witherborn");
        class_1937 world = player.method_37908();
        for (class_1308 mob : List.of(new class_1642(world), new class_1547(world), new class_1628(world))) {
            mob.method_5980(player);
            // Targeting is refused until the player hits the mob.
            assertNull(mob.method_5968(), mob.getClass().getSimpleName());
            // Hit at age 1000, the mob may target the player at 1199 but not at 1200, so the
            // permission lasts under 200 ticks from the hit.
            mob.field_6012 = 1000;
            player.method_7324(mob);
            mob.field_6012 = 1199;
            mob.method_5980(player);
            assertSame(player, mob.method_5968());
            // Clears the target so the last call shows a fresh refusal rather than a target kept
            // from before.
            mob.method_5980(null);
            mob.field_6012 = 1200;
            mob.method_5980(player);
            assertNull(mob.method_5968());
        }
        // The creeper is outside this rule and targets the player straight away.
        class_1548 creeper = new class_1548(world);
        creeper.method_5980(player);
        assertSame(player, creeper.method_5968());
    }

    @Test
    void felinePushesNearbyCreepersAway() {
        as("feline");
        class_1548 near = new class_1548(player.method_37908()), far = new class_1548(player.method_37908());
        // Near at 6 blocks, far at 7; both are spawned so the feline's tick can find them.
        near.method_5814(6, 0, 0);
        far.method_5814(7, 0, 0);
        player.method_37908().method_8649(near);
        player.method_37908().method_8649(far);
        tick(2);
        // After two ticks the near creeper moves 0.3 along +x, away from the player, with no z
        // part; the far one is untouched, so the reach ends between 6 and 7 blocks.
        assertEquals(0.3, near.method_18798().field_1352, 1e-9);
        assertEquals(0, near.method_18798().field_1350, 1e-9);
        assertEquals(0, far.method_18798().field_1352);
    }

    @Test
    void arachnidClimbsWallsWhileActive() {
        as("arachnid");
        // Climbing needs the wall flag; method_6101 reads it without a tick.
        assertFalse(player.method_6101());
        player.field_5976 = true;
        assertTrue(player.method_6101());
        // The char 'H' is 72, the same code as GLFW_KEY_H, so this presses the toggle key.
        key('H'); // toggles climbing off
        assertEquals("§7Wall climbing disabled", told());
        assertFalse(player.method_6101());
    }

    @Test
    void avianLaysADailyEggAndSleepsOnlyHigh() {
        as("avian");
        // Age 23998 plus one tick is 23999 with no egg; two more ticks pass 24000 and exactly one
        // egg drops.
        player.field_6012 = 23998;
        tick(1);
        assertTrue(spawned(class_1542.class).isEmpty());
        tick(2);
        List<class_1542> eggs = spawned(class_1542.class);
        assertEquals(1, eggs.size());
        assertEquals(class_1802.field_8803, eggs.get(0).method_6983().method_7909());

        // Sleep holds at y 86; at 85 the next tick wakes the player and explains the height rule.
        player.setSleeping(true);
        player.method_5814(0, 86, 0);
        tick(1);
        assertTrue(player.method_6113());
        player.method_5814(0, 85, 0);
        tick(1);
        assertFalse(player.method_6113());
        assertTrue(told().contains("Y >= 86"));
    }

    @Test
    void hungerAndHealthTraits() {
        as("shulk"); // LARGE_APPETITE: 1 exhaustion at ages 80, 160, 240, 320; 4 cost a food point
        // After 319 ticks only three exhaustion have built up, under one food point; the two ticks
        // past 320 add the fourth and food drops to 19.
        player.field_6012 = 0;
        tick(319);
        assertEquals(20, food());
        tick(2);
        assertEquals(19, food());

        set("serpent"); // SUN_HEALING: by day, every 200th tick
        class_1937 world = player.method_37908();
        // Health 10 and age 199, so the next tick lands on age 200.
        player.method_6033(10);
        player.field_6012 = 199;
        // The time values straddle a boundary: set to 12784 it heals, set to 12785 it does not,
        // matching the night start checked in effectTraits; age 299 shows ticks off the 200 cycle
        // never heal, even by day.
        world.method_29199(12784);
        tick(1);
        assertEquals(11, player.method_6032());
        player.field_6012 = 299;
        world.method_29199(1000);
        tick(1);
        assertEquals(11, player.method_6032());
        player.field_6012 = 399;
        world.method_29199(12785);
        tick(1);
        assertEquals(11, player.method_6032());

        set("witherborn"); // LOW_HEALTH_RAGE: at half health or below
        // 10.5 is just above half of 20; 10 reaches half and brings both effects.
        player.method_6033(10.5f);
        tick(1);
        assertFalse(has(class_1294.field_5910) || has(class_1294.field_5904));
        player.method_6033(10);
        tick(1);
        assertTrue(has(class_1294.field_5910) && has(class_1294.field_5904));
    }

    @Test
    void effectTraits() {
        as("feline"); // STRONG_ANKLES: sprinting on ground
        // Freezing is set to 50 to show this trait leaves it alone.
        player.method_32317(50);
        player.setSprinting(true);
        // Sprinting in the air and standing on the ground each fail alone; only sprinting on the
        // ground grants jump boost.
        player.setOnGround(false);
        tick(1);
        player.setSprinting(false);
        player.setOnGround(true);
        tick(1);
        assertFalse(has(class_1294.field_5913));
        player.setSprinting(true);
        tick(1);
        assertTrue(has(class_1294.field_5913));
        assertEquals(50, player.method_32312());

        set("yeti"); // FREEZE_IMMUNE
        // One tick clears the 50 freezing left from the feline step.
        tick(1);
        assertEquals(0, player.method_32312());

        set("blazeborn"); // HOTBLOODED: poison and hunger go, speed stays
        for (class_6880<class_1291> effect : List.of(class_1294.field_5899, class_1294.field_5903, class_1294.field_5904)) {
            player.method_6092(new class_1293(effect, 100, 0));
        }
        tick(1);
        assertFalse(has(class_1294.field_5899) || has(class_1294.field_5903));
        assertTrue(has(class_1294.field_5904));

        set("phantom"); // NIGHT_STRENGTH: from 12786
        // With the clock set to 12784, the first tick does not reach the start and the second
        // does.
        player.method_37908().method_29199(12784);
        tick(1);
        assertFalse(has(class_1294.field_5910));
        tick(1);
        assertTrue(has(class_1294.field_5910));

        set("wraith"); // GLOWING: added when absent, not renewed while present
        tick(1);
        // The first tick adds 260 ticks of glowing; ten ticks later 250 remain, so it only counts
        // down and is not reapplied.
        assertEquals(260, player.method_6112(class_1294.field_5912).method_5584());
        tick(10);
        assertEquals(250, player.method_6112(class_1294.field_5912).method_5584());
    }

    @Test
    void blockAndWaterTraits() {
        as("elytrian"); // CLAUSTROPHOBIA: a block two above, every 100th tick
        class_1937 world = player.method_37908();
        // Stone at y 1 during the 100th tick does nothing; it moves to y 2 before a tick off the
        // cycle, and the 200th tick then applies both effects, so only the block two above counts.
        world.method_8501(new class_2338(0, 1, 0), STONE);
        player.field_6012 = 99;
        tick(1);
        world.method_8501(new class_2338(0, 1, 0), AIR);
        world.method_8501(new class_2338(0, 2, 0), STONE);
        tick(1);
        assertFalse(has(class_1294.field_5911) || has(class_1294.field_5909));
        player.field_6012 = 199;
        tick(1);
        assertTrue(has(class_1294.field_5911) && has(class_1294.field_5909));

        set("enderian"); // SWIM_WEAKNESS: water at the feet
        // Clears weakness left by the elytrian step, so the dry tick proves nothing is added
        // without water.
        player.method_6016(class_1294.field_5909);
        tick(1);
        assertFalse(has(class_1294.field_5909));
        // This water stays for the serpent case below, which is why the serpent counts as in water
        // there.
        world.method_8501(new class_2338(0, 0, 0), class_2246.field_10382.method_9564());
        tick(1);
        assertEquals(1, player.method_6112(class_1294.field_5909).method_5578());

        set("serpent"); // LIKE_WATER: sinking slowed in water, not while sneaking
        player.setOnGround(false);
        // While sneaking the downward -0.5 is kept; once not sneaking, one tick raises it to -0.2
        // with x and z unchanged, and a velocity packet is the last one sent.
        player.setSneaking(true);
        player.method_18800(0.1, -0.5, 0.2);
        tick(1);
        assertEquals(-0.5, player.method_18798().field_1351);
        player.setSneaking(false);
        tick(1);
        class_243 velocity = player.method_18798();
        assertEquals(-0.2, velocity.field_1351, 1e-9);
        assertEquals(0.1, velocity.field_1352);
        assertEquals(0.2, velocity.field_1350);
        List<?> sent = player.field_13987.sent;
        assertInstanceOf(class_2743.class, sent.get(sent.size() - 1));
    }

    /** Stops the server, forgets the attachments as a new process would, and rejoins over the same save. */
    void restart() {
        // Stops the old server before a new one starts over the same save map.
        server.method_3771();
        // Dropping the cached attachment makes the new server rely on the save instead of memory.
        OriginAttachment.remove(player.method_5667());
        server = new MinecraftServer(save).start();
        // Rejoins under the same name; the missing selection screen shows the saved origin was
        // restored.
        player = client.join(server, name);
        tick(11);
        assertNull(client.field_1755, "no selection screen");
    }

    @Test
    void originPhantomFormItemsAndReachSurviveRestart() {
        as("shulk");
        // Opens the shulk's extra inventory; slot 0 gets 3 items and slot 1 a mace with sharpness
        // 5.
        key('G');
        ((class_1707) player.field_7512).method_7629().method_5447(0, new class_1799(class_1802.field_8803, 3));
        class_1799 mace = new class_1799(class_1802.field_49814);
        mace.method_57379(class_9334.field_49633, Map.of(sharpness(), 5));
        ((class_1707) player.field_7512).method_7629().method_5447(1, mace);
        set("phantom");
        // Sends the same use-power request the key would, turning phantom form on before the
        // restart.
        ClientPlayNetworking.send(new OriginsNetworking.UsePowerPayload("PhantomFormPower"));
        restart();
        OriginAttachment attachment = OriginAttachment.get(player);
        assertEquals(OriginsQuilt.id("phantom"), attachment.getOrigin().getId());
        assertTrue(attachment.isPhantomized());
        assertTrue(player.method_31549().field_7478);
        // The extra inventory comes back even though the current origin is phantom.
        class_1799 stored = attachment.getExtraInventory().get(0);
        assertEquals(class_1802.field_8803, stored.method_7909());
        assertEquals(3, stored.method_7947());
        // The stored mace keeps sharpness at level 5.
        assertEquals(Map.of(sharpness(), 5), attachment.getExtraInventory().get(1).method_57824(class_9334.field_49633));

        set("enderian");
        restart();
        // After switching to enderian and restarting, the two attributes read 4.5 and 6.0, so the
        // origin's attribute values are applied again after loading.
        assertEquals(4.5, player.method_5996(class_5134.field_47759).method_6194());
        assertEquals(6.0, player.method_5996(class_5134.field_47758).method_6194());
    }
}
