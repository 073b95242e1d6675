/*
 * Drives each origin power the way a player does, through the G and H keys, server and client
 * ticks and console commands, then inspects the world directly. Each test calls as(), which joins
 * a fresh player and picks the origin on the selection screen, so tests do not share a player.
 * Helpers pin the player's position and view, compute where projectiles should start, compare
 * vectors within a small tolerance, and place or inspect blocks. Active powers are checked for
 * spawn point, velocity, messages and cooldowns; toggles and passive powers are checked for
 * effects that appear or vanish across ticks.
 */
package origins.goose;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_G;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_H;

import java.util.List;
import java.util.Set;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.minecraft.*;

/** Each power through the keys, ticks and commands the game drives it by; one fresh player per test. */
class PowerTest extends GameTest {
    /**
     * Short aliases for the equipment slots used by the armor and helmet checks.
     */
    static final class_1304 HEAD = class_1304.field_6169, LEGS = class_1304.field_6172, CHEST = class_1304.field_6174;

    /**
     * Puts the player at a fixed spot with fixed non-zero angles, so every test that aims gets the
     * same look vector and muzzle position.
     */
    void aim() {
        player.method_5814(3.5, 70, -2.5);
        player.method_36457(-30);
        player.method_36456(45);
    }

    class_243 look() { return player.method_5720(); }

    /**
     * Eye point: feet x and z with eye-height y, the base that spawn positions are measured from.
     */
    class_243 eyes() { return new class_243(player.method_23317(), player.method_23320(), player.method_23321()); }

    /** Where the mod starts a projectile: half a block along the look from the eyes. */
    class_243 muzzle() { return eyes().method_1019(look().method_1021(0.5)); }

    /**
     * Compares two vectors axis by axis within 1e-6, so float rounding in the mod's arithmetic
     * does not fail a test; each message names the axis and prints the whole vector.
     */
    static void near(class_243 want, class_243 got) {
        assertEquals(want.field_1352, got.field_1352, 1e-6, "x of " + got);
        assertEquals(want.field_1351, got.field_1351, 1e-6, "y of " + got);
        assertEquals(want.field_1350, got.field_1350, 1e-6, "z of " + got);
    }

    /**
     * Asserts the list holds exactly one element and returns it; the failure message prints the
     * list, so a duplicate spawn is visible.
     */
    static <T> T single(List<T> list) {
        assertEquals(1, list.size(), list.toString());
        return list.get(0);
    }

    /**
     * Sets the block's default state at the given position in the player's world.
     */
    void put(class_2248 block, int x, int y, int z) { player.method_37908().method_8501(new class_2338(x, y, z), block.method_9564()); }

    void is(class_2248 block, int x, int y, int z) {
        assertEquals(block, player.method_37908().method_8320(new class_2338(x, y, z)).method_26204(), "at " + x + "," + y + "," + z);
    }

    /**
     * Current game mode as the player's interaction manager reports it.
     */
    class_1934 mode() { return player.field_13974.method_14257(); }

    boolean burning() { return player.method_5809(); }

    // ---- active powers (G) ----

    @Test
    void enderTeleportThrowsPearlFromEyesAlongLookThenCoolsDown() {
        as("enderian");
        aim();
        key(GLFW_KEY_G);
        // single() also proves that exactly one pearl was thrown.
        class_1684 pearl = single(spawned(class_1684.class));
        // The pearl starts 0.1 below the eyes rather than at the muzzle, and it moves at 1.5 times
        // the look vector.
        near(eyes().method_1031(0, -0.1, 0), pearl.method_19538());
        near(look().method_1021(1.5), pearl.method_18798());
        // A second press inside the cooldown only reports the time left, and the pattern accepts 3
        // or 4 seconds; the count check after it shows that no second pearl appeared.
        key(GLFW_KEY_G);
        assertTrue(told().matches("§cTeleport cooldown: [34]s"), told());
        assertEquals(1, spawned(class_1684.class).size());
    }

    @Test
    void launchSetsUpwardVelocityAndSendsIt() {
        as("avian");
        // Starts from a downward velocity with sideways parts, so the check can show the launch
        // replaces only y and keeps x and z.
        player.method_18800(0.2, -0.5, -0.1);
        key(GLFW_KEY_G);
        // y is expected as the float 1.6 widened to double; it differs from the double 1.6 by
        // about 2.4e-8, well inside the tolerance.
        near(new class_243(0.2, 1.6f, -0.1), player.method_18798());
        // Packets sent to this player are recorded; the last one must carry the new velocity, so
        // the client sees the launch.
        List<class_2596<?>> sent = player.field_13987.sent;
        near(player.method_18798(), ((class_2743) sent.get(sent.size() - 1)).velocity());
    }

    @Test
    void phantomFormNeedsFoodAboveSixDrainsItAndEndsAtZero() {
        as("phantom");
        class_1702 food = player.method_7344();
        class_1656 abilities = player.method_31549();
        // With food at exactly 6 the power refuses, so the requirement is strictly above six.
        food.method_7580(6);
        key(GLFW_KEY_G);
        assertEquals("§cYou need more hunger to phantomize!", told());
        assertFalse(abilities.field_7478);

        food.method_7580(20);
        key(GLFW_KEY_G);
        assertTrue(abilities.field_7478 && abilities.field_7479);
        tick(120); // three drains of 2 exhaustion, one every 40 ticks: one food point
        assertTrue(player.field_5960);
        assertTrue(player.method_6059(class_1294.field_5905));
        // Six exhaustion over 120 ticks crosses the four-per-point cost once, so food goes from 20
        // to 19.
        assertEquals(19, food.method_7586());

        // Once food is 0, a single tick ends the form and clears every flag and the effect it set.
        food.method_7580(0);
        tick(1);
        assertEquals("§cToo hungry to maintain phantom form!", told());
        assertFalse(abilities.field_7478 || abilities.field_7479 || player.field_5960);
        assertFalse(player.method_6059(class_1294.field_5905));
    }

    @Test
    void fireChargeShootsThreeSmallFireballs() {
        as("blazeborn");
        aim();
        key(GLFW_KEY_G);
        List<class_1677> balls = spawned(class_1677.class);
        // Exactly three balls; the first flies from the muzzle along the look at unit speed, and
        // the distinct-velocity count shows the other two are spread rather than copies.
        assertEquals(3, balls.size());
        near(look(), balls.get(0).method_18798());
        near(muzzle(), balls.get(0).method_19538());
        assertEquals(3, balls.stream().map(b -> b.method_18798().toString()).distinct().count());
    }

    @Test
    void extraInventoryKeepsItsItemsAfterClosingAndReopening() {
        as("shulk");
        key(GLFW_KEY_G);
        // The power opens a container screen whose inventory has 9 slots.
        class_1263 inv = ((class_1707) player.field_7512).method_7629();
        assertEquals(9, inv.method_5439());
        inv.method_5447(4, new class_1799(class_1802.field_8634, 5));
        // Closes the screen; reopening must show the same 5 items in slot 4, so the power keeps
        // the contents between openings, not the screen.
        player.method_7346();
        key(GLFW_KEY_G);
        class_1799 kept = ((class_1707) player.field_7512).method_7629().method_5438(4);
        assertEquals(class_1802.field_8634, kept.method_7909());
        assertEquals(5, kept.method_7947());
    }

    @Test
    void phaseIsSpectatorForItsDurationThenThePreviousMode() {
        as("wraith");
        // A known mode is set first, so the restore check has something other than spectator to
        // compare against.
        player.method_7336(class_1934.field_9220);
        key(GLFW_KEY_G);
        assertEquals(class_1934.field_9219, mode());
        // Spectator lasts exactly 100 ticks: still set after 99, back to the earlier mode on the
        // 100th.
        tick(99);
        assertEquals(class_1934.field_9219, mode());
        tick(1);
        assertEquals(class_1934.field_9220, mode());
    }

    @Test
    void dashSetsVelocityAlongLookThenCoolsDown() {
        as("elytrian");
        aim();
        key(GLFW_KEY_G);
        class_243 l = look();
        // The horizontal parts are the look times 1.5, and the vertical part is scaled again by
        // 0.4, so the dash is flatter than the view.
        near(new class_243(l.field_1352 * 1.5, l.field_1351 * 1.5 * 0.4, l.field_1350 * 1.5), player.method_18798());
        assertEquals("§6Dash!", told());
        key(GLFW_KEY_G);
        // The cooldown pattern accepts 2 or 3 seconds remaining.
        assertTrue(told().matches("§cDash on cooldown! [23]s remaining\\."), told());
    }

    @Test
    void iceBreathSpawnsFiveSnowballs() {
        as("yeti");
        aim();
        key(GLFW_KEY_G);
        List<class_1680> balls = spawned(class_1680.class);
        assertEquals(5, balls.size());
        // All five snowballs start at the muzzle; only their count and start point are fixed here,
        // not their directions.
        balls.forEach(b -> near(muzzle(), b.method_19538()));
        assertEquals("§bIcy Breath!", told());
    }

    @Test
    void buffGivesSpeedAndJumpBoost() {
        as("feline");
        key(GLFW_KEY_G);
        for (class_6880<class_1291> type : List.of(class_1294.field_5904, class_1294.field_5913)) {
            class_1293 effect = player.method_6112(type);
            // Both effects last 200 ticks at amplifier 1.
            assertEquals(200, effect.method_5584());
            assertEquals(1, effect.method_5578());
        }
        assertEquals("§eReady to pounce!", told());
    }

    @Test
    void poisonProjectileShootsArrowCarryingPoison() {
        as("serpent");
        aim();
        key(GLFW_KEY_G);
        class_1667 arrow = single(spawned(class_1667.class));
        near(muzzle(), arrow.method_19538());
        // The arrow moves at twice the look vector and carries exactly one effect: poison for 100
        // ticks at amplifier 1.
        near(look().method_1021(2), arrow.method_18798());
        class_1293 poison = single(arrow.effects);
        assertEquals(class_1294.field_5899, poison.method_5579());
        assertEquals(100, poison.method_5584());
        assertEquals(1, poison.method_5578());
    }

    @Test
    void witherSkullLaunchesFromEyesAlongLook() {
        as("witherborn");
        aim();
        key(GLFW_KEY_G);
        class_1687 skull = single(spawned(class_1687.class));
        near(muzzle(), skull.method_19538());
        // The skull moves at exactly the look vector, with no scaling.
        near(look(), skull.method_18798());
    }

    @Test
    void webShotPutsCobwebInLastAirBeforeTheBlock() {
        as("arachnid"); // at 0,0,0 looking along +z
        // Stone three blocks ahead; the cobweb goes to z 2, the last air before the hit, and the
        // stone stays.
        put(class_2246.field_10340, 0, 1, 3);
        key(GLFW_KEY_G);
        is(class_2246.field_10343, 0, 1, 2);
        is(class_2246.field_10340, 0, 1, 3);
    }

    @Test
    void webShotPlacesNothingOnAMiss() {
        as("arachnid");
        put(class_2246.field_10340, 0, 1, 17); // one past the 16-block reach
        key(GLFW_KEY_G);
        // Block 16 is inside reach but stays air because the ray hit nothing, and the player is
        // told so.
        is(class_2246.field_10124, 0, 1, 16);
        assertEquals("§7Nothing in reach to web.", told());
    }

    // ---- toggles (H) ----

    @Test
    void climbingTogglesOffAndOn() {
        as("arachnid");
        player.field_5976 = true; // against a wall
        // This value is set to 5 before each tick: while climbing it is reset to 0, and with
        // climbing off it stays 5.
        player.field_6017 = 5;
        tick(1);
        assertTrue(player.method_6101());
        assertEquals(0, player.field_6017);
        // H turns climbing off; the second press turns it back on, and method_6101 reports it
        // again at once without a tick.
        key(GLFW_KEY_H);
        assertEquals("§7Wall climbing disabled", told());
        player.field_6017 = 5;
        tick(1);
        assertFalse(player.method_6101());
        assertEquals(5, player.field_6017);
        key(GLFW_KEY_H);
        assertEquals("§aWall climbing enabled", told());
        assertTrue(player.method_6101());
    }

    @Test
    void lavaWalkHardensLavaBelowIntoMagmaFor80Ticks() {
        // as() points player and name at each new joiner, so only the second blazeborn is driven
        // below while this one stays connected.
        as("blazeborn").method_48105(server.method_30002(), 0.5, 64, 0.5, Set.of(), 0, 0); // a holder in the overworld
        as("blazeborn"); // in the nether at 0.5,64,0.5
        class_2248 lava = class_2246.field_10164, magma = class_2246.field_10092;
        // Lava at distances 0 and 2 from the column under the player, plus one at about 2.24 (2
        // across, 1 along z) that the power leaves alone.
        put(lava, 0, 63, 0);
        put(lava, 2, 63, 0);
        put(lava, 2, 63, 1); // outside the radius
        // Walking starts on for a new blazeborn; this first press turns it off, and one tick
        // proves nothing hardens.
        key(GLFW_KEY_H);
        assertEquals("§7Lava walking disabled", told());
        tick(1);
        is(lava, 0, 63, 0);
        key(GLFW_KEY_H);
        tick(1);
        // After turning it back on, one tick hardens both cells within reach.
        is(magma, 0, 63, 0);
        is(magma, 2, 63, 0);
        is(lava, 2, 63, 1);
        // Magma lasts 80 ticks from the tick it formed: still magma after 79 more, lava again
        // after the 80th, in each hardened cell.
        tick(79);
        is(magma, 0, 63, 0);
        tick(1);
        is(lava, 0, 63, 0);
        is(lava, 2, 63, 0);
    }

    @Test
    void frostWalkerFreezesSurfaceWaterBelowWhileOnGround() {
        as("yeti"); // at 0,0,0 on the ground
        class_2248 water = class_2246.field_10382, ice = class_2246.field_10110;
        // Two cells are open water; the one at 1,-1,1 has stone on top, so it does not count as
        // surface water.
        put(water, 0, -1, 0);
        put(water, 2, -1, 0);
        put(water, 1, -1, 1);
        put(class_2246.field_10340, 1, 0, 1); // covers that water
        tick(1);
        is(water, 0, -1, 0); // off until toggled
        key(GLFW_KEY_H);
        assertEquals("§bCold Feet: §aON", told());
        // Off the ground nothing freezes even with the toggle on; back on the ground one tick
        // turns both open cells to ice.
        player.setOnGround(false);
        tick(1);
        is(water, 0, -1, 0);
        player.setOnGround(true);
        tick(1);
        is(ice, 0, -1, 0);
        is(ice, 2, -1, 0);
        is(water, 1, -1, 1);
    }

    // ---- passive powers (ticks, apply and remove) ----

    static boolean marked(class_1799 stack) {
        // A stack counts as the power's wings only if it is this item and its component data holds
        // origins_elytra as true; a missing component falls back to the empty default and reads
        // false.
        return stack.method_7909() == class_1802.field_8833
                && stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461().method_10577("origins_elytra");
    }

    @Test
    void flightKeepsOneUnbreakableMarkedElytraInTheChest() {
        as("elytrian");
        class_1661 inv = player.method_31548();
        class_1799 wings = player.method_6118(CHEST);
        assertTrue(marked(wings));
        // Damages the worn wings by 50; one tick repairs them to 0, so they never wear out.
        wings.method_7974(50);
        tick(1);
        assertEquals(0, wings.method_7919());

        // The same stack is put in slot 0 and the chest is emptied, as a player moving it would;
        // the next tick removes the stray and puts marked wings back, keeping one.
        inv.method_5447(0, wings); // taken out into the inventory
        player.method_5673(CHEST, class_1799.field_8037);
        tick(1);
        assertTrue(inv.method_5438(0).method_7960());
        assertTrue(marked(player.method_6118(CHEST)));

        // A chestplate the player puts on is left in place, while the marked copy moved to slot 1
        // is still removed.
        class_1799 plate = new class_1799(class_1802.field_8058);
        inv.method_5447(1, player.method_6118(CHEST));
        player.method_5673(CHEST, plate);
        tick(1);
        assertTrue(inv.method_5438(1).method_7960());
        assertSame(plate, player.method_6118(CHEST));
    }

    @Test
    void blazeFlightKeepsAllowFlyingOutsideCreative() {
        as("blazeborn");
        class_1656 abilities = player.method_31549();
        assertTrue(abilities.field_7478);
        // Clearing the flag by hand is undone on the next tick.
        abilities.field_7478 = false;
        tick(1);
        assertTrue(abilities.field_7478);
        // Switching to human clears the flag and switching back sets it again.
        run("origin set " + name + " human");
        assertFalse(abilities.field_7478);
        run("origin set " + name + " blazeborn");
        assertTrue(abilities.field_7478);
        // In creative, removing the origin leaves the flag set.
        player.method_7336(class_1934.field_9220);
        run("origin set " + name + " human");
        assertTrue(abilities.field_7478, "creative flight is left alone");
    }

    /**
     * Builds an item whose component holds one armor modifier of the given points, so the
     * restriction sees an exact armor value.
     */
    static class_1799 armor(double points) {
        class_1799 stack = new class_1799(class_1802.field_8058);
        class_1322 modifier = new class_1322(OriginsQuilt.id("test_armor"), points, class_1322.class_1323.field_6328);
        stack.method_57379(class_9334.field_49636, new class_9285(List.of(new class_9285.class_9287(class_5134.field_23724, modifier))));
        return stack;
    }

    @Test
    void armorRestrictionDropsPiecesAboveThreeArmor() {
        as("elytrian");
        class_1799 heavy = armor(3.5), light = armor(3.0);
        player.method_5673(HEAD, heavy);
        player.method_5673(LEGS, light);
        tick(1);
        // 3.5 is above the limit, so the helmet is taken off and dropped as the only item entity;
        // 3.0 is at the limit and stays on.
        assertTrue(player.method_6118(HEAD).method_7960());
        assertSame(light, player.method_6118(LEGS));
        class_1799 dropped = single(spawned(class_1542.class)).method_6983();
        // The dropped stack carries the same modifier component object, so it is the removed piece
        // rather than a new item.
        assertSame(heavy.method_57824(class_9334.field_49636), dropped.method_57824(class_9334.field_49636));
    }

    @Test
    void burnInDaylightOnlyByDayUnderOpenSkyWithoutHelmetRainOrPhantomForm() {
        as("phantom"); // day, at 0,0,0 under open sky
        class_1937 world = player.method_37908();
        // Each block below rules out one condition while the others allow burning, then restores
        // it before the next.
        world.setRaining(true);
        tick(1);
        assertFalse(burning(), "rain");
        world.setRaining(false);
        player.method_5673(HEAD, new class_1799(class_1802.field_8058));
        tick(1);
        assertFalse(burning(), "helmet");
        player.method_5673(HEAD, class_1799.field_8037);
        // A stone ten blocks up is enough to block the sky; it is removed before the night check.
        put(class_2246.field_10340, 0, 10, 0);
        tick(1);
        assertFalse(burning(), "roof");
        put(class_2246.field_10124, 0, 10, 0);
        // 14000 counts as night; 1000 is set back for the later day checks.
        world.method_29199(14000);
        tick(1);
        assertFalse(burning(), "night");
        world.method_29199(1000);
        // The first G turns phantom form on, which stops burning; the second turns it off, and
        // with every condition met the player catches fire.
        key(GLFW_KEY_G);
        tick(1);
        assertFalse(burning(), "phantomized");
        key(GLFW_KEY_G);
        tick(1);
        assertTrue(burning());
    }

    @Test
    void nightVisionOnlyWithEyesOutOfWater() {
        as("wraith"); // eyes in the block at 0,1,0
        // Water in the eye block suppresses night vision; removing it restores the effect on the
        // next tick.
        put(class_2246.field_10382, 0, 1, 0);
        tick(1);
        assertFalse(player.method_6059(class_1294.field_5925));
        put(class_2246.field_10124, 0, 1, 0);
        tick(1);
        assertTrue(player.method_6059(class_1294.field_5925));
    }

    @Test
    void attributePowerAddsItsModifierOnceAndRemovesIt() {
        as("shulk");
        class_1324 armor = player.method_5996(class_5134.field_23724);
        class_2960 id = OriginsQuilt.id("shulk/shell");
        // Joining as shulk has already applied the shell modifier of 4.0.
        assertEquals(4.0, armor.method_6199(id).comp_2449());
        // Applying again must not stack a second copy: total armor stays 4.0 rather than 8.0.
        PlayerOrigin.getPower(player, AttributePower.class).onApply(player);
        assertEquals(4.0, armor.method_6194());
        // Leaving the origin removes the modifier by id and returns armor to 0.
        run("origin set " + name + " human");
        assertNull(armor.method_6199(id));
        assertEquals(0.0, armor.method_6194());
    }

    /**
     * Collects every mace stack across all inventory slots, so tests can count them.
     */
    List<class_1799> maces() {
        class_1661 inv = player.method_31548();
        return IntStream.range(0, inv.method_5439()).mapToObj(inv::method_5438)
                .filter(s -> s.method_7909() == class_1802.field_49814).toList();
    }

    @Test
    void maceMetaGivesOneNamedMaceAndSaysHowToOpenThePanel() {
        as("macemeta");
        class_1799 mace = single(maces());
        assertEquals("§c§lMaceMeta §7§o(Admin Mace)", mace.method_57824(class_9334.field_49631).getString());
        assertEquals("§c§lMaceMeta §7activated. Press §fG §7to open admin panel.", told());
        // Messages are cleared so the next check proves that setting the same origin again repeats
        // the announcement.
        player.messages.clear();
        run("origin set " + name + " macemeta");
        // The same stack instance stays the only mace, so reapplying hands out no second one.
        assertSame(mace, single(maces()));
        assertTrue(player.messages.contains("§c§lMaceMeta §7activated. Press §fG §7to open admin panel."));
    }
}
