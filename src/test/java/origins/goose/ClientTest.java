/*
 * Drives a joined client and server through ticks, button presses, keys and scrolling, and checks
 * the selection screen by matching its rendered text. It covers the join delay, paging and scroll
 * limits, choosing an origin, the typed MaceMeta unlock, the origin info key, power keys reaching
 * the server, and the keybind names in the language file.
 */
package origins.goose;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_304;
import net.minecraft.class_332;

import origins.goose.client.MaceMetaScreen;
import origins.goose.client.OriginClientData;
import origins.goose.client.OriginDisplayScreen;
import origins.goose.client.OriginSelectionScreen;
import origins.goose.client.OriginsKeybinds;

class ClientTest extends GameTest {
    /**
     * The assertions expect the drawn texts joined with newlines, in drawing order.
     */
    String screen() { return client.render().toString(); }

    int yOf(String text) {
        // Returns the y of the first exact match, or -1 when the text is not drawn. The scroll
        // test uses -1 to mean hidden.
        for (class_332.Drawn d : client.render().texts) if (d.text().equals(text)) return d.y();
        return -1;
    }

    @Test
    void firstJoinOpensSelectionTenTicksLater() {
        connect();
        // Still closed after 10 ticks and open on the 11th, which pins the first-join delay.
        tick(10);
        assertNull(client.field_1755);
        tick(1);
        assertInstanceOf(OriginSelectionScreen.class, client.field_1755);
        // Only 13 entries show before MaceMeta is unlocked. Human's impact of 0 leaves all three
        // circles empty.
        assertTrue(screen().startsWith("Human\n1/13\n○ ○ ○\nA regular human."));
        client.pressButton(">");
        // Enderian's impact of 2 fills two circles. Teleportation is shown as positive and
        // Hydrophobia as negative.
        assertTrue(screen().contains("2/13\n⬤ ⬤ ○\n") && screen().contains("▲ Teleportation\n") && screen().contains("▼ Hydrophobia\n"));
    }

    @Test
    void arrowsWrapAndWheelStopsAtTheEnd() {
        join();
        // Going back from the first entry wraps to the thirteenth, Serpent.
        client.pressButton("<");
        assertTrue(screen().startsWith("Serpent\n13/13\n"));
        client.pressButton(">");
        assertTrue(screen().startsWith("Human\n1/13\n"));
        // Five steps from Human reach Blazeborn, the sixth origin in order, whose last power line
        // starts off-screen.
        for (int i = 0; i < 5; i++) client.pressButton(">");
        String last = "▼ Nether Inhabitant";
        assertEquals(-1, yOf(last), "below the visible area before scrolling");
        // Forty wheel steps reach the bottom. The extra step must leave the text where it is.
        for (int i = 0; i < 40; i++) client.scroll(-1);
        int bottom = yOf(last);
        assertTrue(bottom > 0);
        client.scroll(-1);
        assertEquals(bottom, yOf(last), "scrolling stops at the end");
    }

    @Test
    void chooseAppliesOnServerAndClient() {
        as("elytrian");
        assertNull(client.field_1755);
        assertEquals("Elytrian", OriginClientData.getClientOrigin().getName());
        assertEquals("Elytrian", PlayerOrigin.getOrigin(player).getName());
        assertEquals(class_1802.field_8833, player.method_6118(class_1304.field_6174).method_7909());
    }

    @Test
    void maceMetaIsHiddenUntilTypedThenOpensThePanel() {
        join();
        // The X breaks the sequence, so the screen stays on the normal 13 entries.
        for (int key : new int[] {GLFW_KEY_M, GLFW_KEY_A, GLFW_KEY_X, GLFW_KEY_C, GLFW_KEY_E}) client.pressKey(key);
        assertTrue(screen().startsWith("Human\n1/13\n"), "a wrong key restarts the sequence");
        "MACE".chars().forEach(client::pressKey);
        // Typing the word once adds MaceMeta as the fourteenth entry. Typing it again opens the
        // panel.
        assertTrue(screen().startsWith("MaceMeta\n14/14\n"));
        "MACE".chars().forEach(client::pressKey);
        assertInstanceOf(MaceMetaScreen.class, client.field_1755);
        assertTrue(screen().contains("MaceMeta Panel\nClose\n"));
    }

    @Test
    void originKeyShowsTheChosenOrigin() {
        join();
        client.field_1755 = null;
        // Clearing both the screen and the client's origin makes the info key show its empty
        // message.
        OriginClientData.setClientOrigin(null);
        key(GLFW_KEY_O);
        assertInstanceOf(OriginDisplayScreen.class, client.field_1755);
        assertTrue(screen().contains("No origin selected."));
        client.tick();
        as("elytrian");
        key(GLFW_KEY_O);
        assertTrue(screen().startsWith("Elytrian\n⬤ ⬤ ○\n") && screen().contains("▲ Dash\n"));
    }

    @Test
    void powerKeysReachTheServer() {
        as("elytrian");
        // G is the active power key. H toggles Arachnid climbing, which reports its new state each
        // time.
        key(GLFW_KEY_G);
        assertEquals("§6Dash!", told());
        as("arachnid");
        key(GLFW_KEY_H);
        assertEquals("§7Wall climbing disabled", told());
        key(GLFW_KEY_H);
        assertEquals("§aWall climbing enabled", told());
        as("macemeta");
        assertTrue(player.method_31548().method_5438(0).method_7909() == class_1802.field_49814);
        key(GLFW_KEY_G);
        assertInstanceOf(MaceMetaScreen.class, client.field_1755);
        // The panel's init sends the use request, and the server answers with this message.
        assertEquals("§c§lMaceMeta §7panel opened.", told());
    }

    @Test
    void languageFileNamesEveryKey() throws Exception {
        String lang;
        try (InputStream in = getClass().getResourceAsStream("/assets/originsquilt/lang/en_us.json")) {
            lang = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (class_304 key : new class_304[] {OriginsKeybinds.activePowerKey, OriginsKeybinds.secondaryPowerKey, OriginsKeybinds.originInfoKey}) {
            // Both translation strings that each keybinding reports must appear as quoted keys in
            // en_us.json.
            assertTrue(lang.contains("\"" + key.method_1431() + "\"") && lang.contains("\"" + key.method_1423() + "\""));
        }
    }
}
