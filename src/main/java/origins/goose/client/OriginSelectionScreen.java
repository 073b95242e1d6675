/*
 * Lets the player page through registered origins one at a time and submit one. It reuses
 * OriginDisplayScreen's layout, adding a page counter and wrap-around arrow buttons and dropping
 * the hint line. method_25426 builds originList from OriginRegistry, hiding macemeta unless this
 * screen instance has unlocked it, and places the buttons around the centred window. method_25394
 * renders the selected entry and records the body and viewport heights that method_25401 uses to
 * clamp scrolling. method_25404 watches for M, A, C, E: the first completion appends macemeta and
 * selects it, and later completions open MaceMetaScreen.
 */
package origins.goose.client;

import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5481;

import org.lwjgl.glfw.GLFW;

import origins.goose.Origin;
import origins.goose.OriginRegistry;
import origins.goose.OriginsNetworking;
import origins.goose.OriginsQuilt;
import origins.goose.Power;

public class OriginSelectionScreen extends class_437 {

    // Left empty so the default background effect is not drawn
    protected void method_57734(float partialTick) {}

    /**
     * Index into originList. The arrow buttons' modulo arithmetic keeps it in range, and every
     * init resets it to 0.
     */
    private int selectedIndex = 0;
    /**
     * Null until method_25426 runs; rendering and all three buttons check for null or empty before
     * using it.
     */
    private List<Origin> originList;
    private double scrollOffset = 0;
    private int totalContentHeight = 0;
    private int scrollAreaHeight = 0;

    // Konami-esque secret sequence for MACEMETA
    private static final int[] SECRET_SEQUENCE = {
        GLFW.GLFW_KEY_M, GLFW.GLFW_KEY_A, GLFW.GLFW_KEY_C, GLFW.GLFW_KEY_E
    };
    /**
     * Number of sequence keys matched so far, from 0 to 3; the fourth match completes the sequence
     * and resets this to 0.
     */
    private int secretProgress = 0;
    /**
     * Time of the previous key press of any kind, used for the 2-second gap rule.
     */
    private long lastSecretKeyTime = 0;
    /**
     * An instance field, so it survives a re-init such as a resize but not a new screen instance.
     */
    private boolean maceMetaUnlocked = false;

    private static final int WINDOW_WIDTH  = 260;
    private static final int WINDOW_HEIGHT = 220;

    public OriginSelectionScreen() {
        super(class_2561.method_43470("Choose your Origin"));
    }

    @Override
    protected void method_25426() {
        // Filters out macemeta until the key sequence has added it, so a resize keeps it once unlocked.
        originList = OriginRegistry.getAllOriginsSorted().stream()
            .filter(o -> maceMetaUnlocked || !o.getId().equals(OriginsQuilt.id("macemeta")))
            .collect(Collectors.toList());
        // Selection and scroll start fresh on every init, including after a resize.
        selectedIndex = 0;
        scrollOffset  = 0;

        int wx = (this.field_22789 - WINDOW_WIDTH)  / 2;
        int wy = (this.field_22790 - WINDOW_HEIGHT) / 2;

        method_37063(class_4185.method_46430(class_2561.method_43470("<"), btn -> {
            if (originList == null || originList.isEmpty()) return;
            // Adding size before the modulo keeps the result non-negative: with 5 origins at index
            // 0, (0 − 1 + 5) % 5 = 4, the last one.
            selectedIndex = (selectedIndex - 1 + originList.size()) % originList.size();
            // Each origin has its own body height, so a page change scrolls back to the top.
            scrollOffset  = 0;
        }).method_46434(wx - 22, wy + 6, 20, 20).method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43470(">"), btn -> {
            if (originList == null || originList.isEmpty()) return;
            // Wraps from the last origin back to index 0.
            selectedIndex = (selectedIndex + 1) % originList.size();
            scrollOffset  = 0;
        }).method_46434(wx + WINDOW_WIDTH + 2, wy + 6, 20, 20).method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43470("Choose"), btn -> {
            // Ignores the press when there is no valid selection.
            if (originList == null || selectedIndex < 0 || selectedIndex >= originList.size()) return;
            Origin chosen = originList.get(selectedIndex);

            // Set client-side origin immediately so powers work right away.
            OriginClientData.setClientOrigin(chosen);
            // Cleared so that a request still pending in the tick handler does not reopen this
            // screen after the choice.
            OriginsKeybinds.needsOriginScreen = false;

            // Send choice to server via networking
            ClientPlayNetworking.send(
                new OriginsNetworking.ChooseOriginPayload(chosen.getId().toString())
            );

            // The screen closes only after the origin is set locally and the payload is sent.
            method_25419();
        }).method_46434(wx + WINDOW_WIDTH / 2 - 50, wy + WINDOW_HEIGHT + 4, 100, 20).method_46431());
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        // scrollAreaHeight is measured in the last frame
        int maxScroll = Math.max(0, totalContentHeight - scrollAreaHeight);
        // Uses the same 10 px step and clamp as OriginDisplayScreen; content 250 in a 150 px area
        // allows offsets from 0 to 100.
        scrollOffset  = Math.max(0, Math.min(maxScroll, scrollOffset - scrollY * 10));
        return true;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        graphics.method_25294(0, 0, this.field_22789, this.field_22790, 0xC0101010);

        // With an empty list, only the dimmed background and the buttons are drawn, and the button
        // handlers do nothing.
        if (originList == null || originList.isEmpty()) {
            super.method_25394(graphics, mouseX, mouseY, delta);
            return;
        }
        Origin origin = originList.get(selectedIndex);

        int wx = (this.field_22789 - WINDOW_WIDTH)  / 2;
        int wy = (this.field_22790 - WINDOW_HEIGHT) / 2;

        // Window background
        graphics.method_25294(wx - 2, wy - 2, wx + WINDOW_WIDTH + 2, wy + WINDOW_HEIGHT + 2, 0xFF2A2A40);
        graphics.method_25294(wx,     wy,     wx + WINDOW_WIDTH,     wy + WINDOW_HEIGHT,     0xFF0E0E1A);
        graphics.method_25294(wx,     wy,     wx + WINDOW_WIDTH,     wy + 2,                 0xFF6A3CBC);

        int contentX = wx + 10;
        int contentW = WINDOW_WIDTH - 20;
        int y        = wy + 8;

        // ── Header — not scrolled ────────────────────────────────
        class_2561 nameText = class_2561.method_43470(origin.getName())
            .method_27694(s -> s.method_10982(true));
        graphics.method_27535(field_22793, nameText, wx + WINDOW_WIDTH / 2 - field_22793.method_27525(nameText) / 2, y, 0xFFFFFFFF);
        y += 14;

        // One-based page label: index 2 of 7 origins shows "3/7".
        String page = (selectedIndex + 1) + "/" + originList.size();
        graphics.method_25303(field_22793, page, wx + WINDOW_WIDTH / 2 - field_22793.method_1727(page) / 2, y, 0xFF8888AA);
        y += 12;

        // The page label adds 12 px to the header, so with an icon the body starts at wy+66 and is
        // 150 px tall.
        if (!origin.getIcon().method_7960()) {
            graphics.method_51427(origin.getIcon(), wx + WINDOW_WIDTH / 2 - 8, y);
            y += 20;
        }

        // Draws the same clamped three-symbol impact meter and colour bands as
        // OriginDisplayScreen.
        int impactVal = Math.max(0, Math.min(3, origin.getImpact()));
        StringBuilder dotBuilder = new StringBuilder();
        for (int i = 0; i < 3; i++) { if (i > 0) dotBuilder.append(' '); dotBuilder.append(i < impactVal ? '\u2B24' : '\u25CB'); }
        String dots = dotBuilder.toString();
        int impactColor = impactVal <= 1 ? 0xFF55BB55 : impactVal == 2 ? 0xFFDDAA33 : 0xFFDD5555;
        graphics.method_25303(field_22793, dots, wx + WINDOW_WIDTH / 2 - field_22793.method_1727(dots) / 2, y, impactColor);
        y += 12;

        // ── Scrollable body ───────────────────────────────────────
        int scrollAreaTop    = y;
        int scrollAreaBottom = wy + WINDOW_HEIGHT - 4;
        int scrollAreaH      = scrollAreaBottom - scrollAreaTop;
        scrollAreaHeight     = scrollAreaH;

        graphics.method_25294(contentX, scrollAreaTop, contentX + contentW, scrollAreaTop + 1, 0xFF2A2A40);

        // Body drawing is bracketed by this call and method_44380, exactly as in
        // OriginDisplayScreen.
        graphics.method_44379(wx + 1, scrollAreaTop + 2, wx + WINDOW_WIDTH - 1, scrollAreaBottom);
        int sy = scrollAreaTop + 6 - (int) scrollOffset;

        List<class_5481> descLines = field_22793.method_1728(class_2561.method_43470(origin.getDescription()), contentW);
        for (class_5481 line : descLines) { graphics.method_35720(field_22793, line, contentX, sy, 0xFFAAAACC); sy += 10; }
        sy += 6;

        graphics.method_25294(contentX, sy, contentX + contentW, sy + 1, 0xFF2A2A40);
        sy += 6;

        for (Power power : origin.getPowers()) {
            boolean positive = power.isPositive();
            int pColor  = positive ? 0xFF55DD55 : 0xFFDD5555;
            String marker = positive ? "▲ " : "▼ ";
            graphics.method_25303(field_22793, marker + power.getName(), contentX, sy, pColor);
            sy += 11;
            List<class_5481> pLines = field_22793.method_1728(class_2561.method_43470(power.getDescription()), contentW - 8);
            for (class_5481 pLine : pLines) { graphics.method_35720(field_22793, pLine, contentX + 8, sy, 0xFF8888AA); sy += 9; }
            sy += 4;
        }

        // Measured the same unscrolled way as OriginDisplayScreen; here the body ends after the
        // last power, with no hint line.
        totalContentHeight = sy + (int) scrollOffset - scrollAreaTop;
        graphics.method_44380();

        // Scroll bar
        int maxScroll = Math.max(1, totalContentHeight - scrollAreaH);
        if (totalContentHeight > scrollAreaH) {
            // With a 150 px area and content 300, the bar is max(10, 22500 / 300) = 75 px and
            // maxScroll is 150, so at offset 100 barY = top + 75·100/150 = top + 50.
            int barHeight = Math.max(10, scrollAreaH * scrollAreaH / totalContentHeight);
            int barY = scrollAreaTop + (int)((scrollAreaH - barHeight) * scrollOffset / maxScroll);
            graphics.method_25294(wx + WINDOW_WIDTH - 4, barY, wx + WINDOW_WIDTH - 1, barY + barHeight, 0xFF6A3CBC);
        }

        super.method_25394(graphics, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Secret sequence detection — M > A > C > E, each key within 2 seconds of the previous one
        long now = System.currentTimeMillis();
        // A gap over 2000 ms resets progress before this key is checked, so a late M still begins
        // a fresh sequence.
        if (now - lastSecretKeyTime > 2000) {
            secretProgress = 0; // reset if too slow
        }
        // Updated on every key press, whether or not it matches.
        lastSecretKeyTime = now;

        int expectedKey = SECRET_SEQUENCE[secretProgress];
        if (keyCode == expectedKey) {
            secretProgress++;
            // The fourth match completes the sequence, and progress resets so it can be typed
            // again.
            if (secretProgress >= SECRET_SEQUENCE.length) {
                secretProgress = 0;
                // The first completion only reveals macemeta; any later completion on the same
                // instance opens MaceMetaScreen.
                if (!maceMetaUnlocked) {
                    maceMetaUnlocked = true;
                    // Add MACEMETA to the end of the list
                    Origin maceMeta = OriginRegistry.getOrigin(OriginsQuilt.id("macemeta"));
                    if (maceMeta != null) {
                        // Appended at the end and selected at once, so the page counter reads n/n.
                        originList.add(maceMeta);
                        selectedIndex = originList.size() - 1;
                        scrollOffset = 0;
                    }
                } else {
                    // Already unlocked — open the meta screen
                    field_22787.method_1507(new MaceMetaScreen());
                }
                // A completed sequence consumes the final key, so super never receives that E.
                return true;
            }
        } else {
            // A mismatch restarts the sequence, but a mismatching M counts as the first key: in M
            // A M A C E, the second M restarts at progress 1 and the sequence still completes.
            secretProgress = 0;
            // Check if this key starts the sequence
            if (keyCode == SECRET_SEQUENCE[0]) secretProgress = 1;
        }
        // Keys that only advance the sequence are still passed on to super.
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    /**
     * Always returns false; pressing Choose is this screen's own way to close.
     */
    @Override
    public boolean method_25422() { return false; }

    /**
     * Sets only the flag; unlike OriginsKeybinds.markNeedsOriginScreen, it leaves the join-delay
     * counter unchanged.
     */
    public static void markNeedsOriginScreen() {
        OriginsKeybinds.needsOriginScreen = true;
    }
}
