/*
 * Runs /origin list, set and reset through the server's dispatcher and checks each result. It
 * covers the sorted list sent only to the console, setting by full id or bare path, suggestions
 * for operators only, rejected ids and permissions, reach before and after, the Blazeborn Nether
 * spawn with its fallback, and keeping the origin across a respawn.
 */
package origins.goose;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1304;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

import origins.goose.client.OriginSelectionScreen;

class CommandTest extends GameTest {
    /**
     * The last console message, or an empty string when none has been sent.
     */
    String console() { return server.messages.isEmpty() ? "" : server.messages.get(server.messages.size() - 1); }

    /**
     * Sums two attribute values. Tests expect 7.5 with no extra and 10.5 for Enderian.
     */
    double reach(class_3222 p) { return p.method_5996(class_5134.field_47759).method_6194() + p.method_5996(class_5134.field_47758).method_6194(); }

    @Test
    void listShowsEveryOriginSortedToTheSenderOnly() {
        join();
        new MinecraftServer(save).start();
        // A second server start must leave the registry at its fourteen origins.
        assertEquals(14, OriginRegistry.getAllOrigins().size(), "a second start registers nothing more");
        assertEquals(1, run("origin list"));
        String list = console();
        int at = 0;
        for (Origin o : OriginRegistry.getAllOriginsSorted()) {
            int next = list.indexOf(o.getName() + " §8(" + o.getId() + ") §eImpact: " + o.getImpact());
            // Each entry must appear after the one before it, so the list follows
            // getAllOriginsSorted, with MaceMeta at order 99 last.
            assertTrue(next > at, o.getName());
            at = next;
        }
        // The list goes to the command's sender, the console, and never to the player.
        assertTrue(player.messages.isEmpty());
    }

    @Test
    void setByIdOrBareNameSwapsPowersAndReach() {
        join();
        assertEquals(1, run("origin set " + name + " originsquilt:enderian"));
        assertEquals("Set " + name + "'s origin to Enderian", told());
        // Enderian adds 3.0 to the 7.5 base.
        assertEquals(7.5 + 3.0, reach(player));
        assertEquals(1, run("origin set " + name + " elytrian"));
        assertEquals("elytrian", PlayerOrigin.getOrigin(player).getId().method_12832());
        // Changing origin removes Enderian's 3.0 before Elytrian applies, leaving the 7.5 base.
        assertEquals(7.5, reach(player));
        assertEquals(class_1802.field_8833, player.method_6118(class_1304.field_6174).method_7909());
        run("origin set " + name + " human");
        assertTrue(player.method_6118(class_1304.field_6174).method_7960(), "the old origin's elytra is taken back");
    }

    @Test
    void setSuggestsEveryOriginIdInRegistrationOrderToOperatorsOnly() {
        join();
        var dispatcher = server.method_3734().method_9235();
        List<String> paths = List.of("human", "enderian", "avian", "phantom", "arachnid", "blazeborn", "shulk",
                "elytrian", "wraith", "yeti", "feline", "witherborn", "serpent", "macemeta");
        // The console source gets all fourteen full ids in registration order. A player source
        // gets no suggestions.
        assertEquals(paths.stream().map(p -> "originsquilt:" + p).toList(),
                dispatcher.getCompletionSuggestions("origin set " + name + " ", server.method_3739()).join().getList());
        assertEquals(List.of(), dispatcher.getCompletionSuggestions("origin set " + name + " ", player.method_5671()).join().getList());
    }

    @Test
    void badIdsAndLowPermissionChangeNothing() {
        join();
        // "Bad Name!" does not parse as an id. "other:human" parses but is not registered. Each
        // returns 0 with its own console message.
        assertEquals(0, run("origin set " + name + " Bad Name!"));
        assertEquals("§cInvalid ID: Bad Name!", console());
        assertEquals(0, run("origin set " + name + " other:human"));
        assertEquals("§cUnknown origin: other:human", console());
        assertEquals(0, run("origin set Nobody human"));
        // Run from the player's own source, the command fails at parse, so no origin is ever set.
        assertEquals(0, server.method_3734().method_44252(player.method_5671(), "origin set " + name + " human"));
        assertTrue(told().startsWith("§cUnknown or incomplete command"));
        assertNull(PlayerOrigin.getOrigin(player));
    }

    @Test
    void resetClearsOriginAndReachAndReopensSelection() {
        as("enderian");
        assertEquals(1, run("origin reset " + name));
        assertNull(PlayerOrigin.getOrigin(player));
        assertEquals(7.5, reach(player));
        // After a reset the selection screen reopens after the same 11 ticks as a first join.
        tick(11);
        assertInstanceOf(OriginSelectionScreen.class, client.field_1755);
        run("origin set " + name + " human");
        assertEquals(7.5, reach(player), "no Enderian reach is left after reset and a new origin");
    }

    @Test
    void netherSpawnFindsGroundOrFallsBack() {
        join();
        class_3218 nether = server.method_3847(class_1937.field_25180);
        run("origin set " + name + " blazeborn");
        assertSame(nether, player.method_37908());
        // With no ground found, the player is placed at 0.5, 64, 0.5.
        assertEquals(List.of(0.5, 64.0, 0.5), List.of(player.method_23317(), player.method_23318(), player.method_23321()));
        nether.method_8501(new class_2338(0, 40, 0), class_2246.field_10515.method_9564());
        run("origin set " + name + " blazeborn");
        // With a block at y 40, the next set finds it and puts the player at 41.0, standing on its
        // top.
        assertEquals(41.0, player.method_23318());
    }

    @Test
    void respawnKeepsOriginAndAppliesPowersAgain() {
        as("elytrian");
        // Respawn makes a new player object, which must still carry the origin and get its powers
        // applied again.
        class_3222 fresh = server.method_3760().method_14556(player, false);
        assertNotSame(player, fresh);
        assertEquals("Elytrian", PlayerOrigin.getOrigin(fresh).getName());
        assertEquals(class_1802.field_8833, fresh.method_6118(class_1304.field_6174).method_7909());
    }
}
