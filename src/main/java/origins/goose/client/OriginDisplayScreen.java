/*
 * Draws a read-only, centred 260×220 panel for the origin held by OriginClientData, with a Close
 * button just below it. method_25426 places the button and resets the scroll. method_25394 redraws
 * everything each frame: a fixed header (name, optional icon, impact dots) above a body holding
 * the description, the powers and a key-hint line. Each frame stores the body's unscrolled height
 * and the viewport height in fields, and method_25401 reads them to clamp wheel scrolling, so the
 * scroll limits always come from the previous frame. With no origin it draws a message instead of
 * the header and body.
 */
package origins.goose.client;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5481;

import origins.goose.Origin;
import origins.goose.Power;

public class OriginDisplayScreen extends class_437 {

    /**
     * Window size in pixels; init and render both centre it with (screen size − window size) / 2,
     * so a 480-wide screen puts the left edge at 110.
     */
    private static final int WINDOW_WIDTH  = 260;
    private static final int WINDOW_HEIGHT = 220;

    // Left empty so the default background effect is not drawn
    protected void method_57734(float partialTick) {}

    /**
     * Pixels the body is shifted up; method_25401 keeps it between 0 and totalContentHeight −
     * scrollAreaHeight.
     */
    private double scrollOffset = 0;
    /**
     * Body height as if unscrolled; method_25394 writes it each frame and method_25401 reads it.
     */
    private int totalContentHeight = 0;
    /**
     * Viewport height from the last frame, also read by method_25401 for its clamp.
     */
    private int scrollAreaHeight = 0;

    public OriginDisplayScreen() {
        super(class_2561.method_43470("Your Origin"));
    }

    @Override
    protected void method_25426() {
        // Reset so that opening or resizing the screen starts at the top of the body.
        scrollOffset = 0;
        int wx = (this.field_22789 - WINDOW_WIDTH)  / 2;
        int wy = (this.field_22790 - WINDOW_HEIGHT) / 2;

        // The button is 100 px wide, centred, and sits 4 px below the window's bottom edge;
        // pressing it calls method_25419.
        method_37063(class_4185.method_46430(class_2561.method_43470("Close"), btn -> method_25419())
            .method_46434(wx + WINDOW_WIDTH / 2 - 50, wy + WINDOW_HEIGHT + 4, 100, 20)
            .method_46431());
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        // The scroll limit uses the body height measured in the last frame. One wheel step of 1.0
        // moves the body 10 px.
        int maxScroll = Math.max(0, totalContentHeight - scrollAreaHeight);
        // Subtracting means a positive scrollY moves toward the top. With content 300, area 160
        // and offset 5, a step of 1.0 gives 5 − 10 = −5, which is clamped to 0.
        scrollOffset  = Math.max(0, Math.min(maxScroll, scrollOffset - scrollY * 10));
        return true;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        graphics.method_25294(0, 0, this.field_22789, this.field_22790, 0xC0101010);

        Origin origin = OriginClientData.getClientOrigin();
        int wx = (this.field_22789 - WINDOW_WIDTH)  / 2;
        int wy = (this.field_22790 - WINDOW_HEIGHT) / 2;

        graphics.method_25294(wx - 2, wy - 2, wx + WINDOW_WIDTH + 2, wy + WINDOW_HEIGHT + 2, 0xFF2A2A40);
        graphics.method_25294(wx,     wy,     wx + WINDOW_WIDTH,     wy + WINDOW_HEIGHT,     0xFF0E0E1A);
        graphics.method_25294(wx,     wy,     wx + WINDOW_WIDTH,     wy + 2,                 0xFF6A3CBC);

        // When no origin is set, only the frame, the message and the Close button are drawn, and
        // the scroll fields keep their old values.
        if (origin == null) {
            String msg = "No origin selected.";
            graphics.method_25303(field_22793, msg, wx + WINDOW_WIDTH / 2 - field_22793.method_1727(msg) / 2, wy + WINDOW_HEIGHT / 2, 0xFFDD5555);
            super.method_25394(graphics, mouseX, mouseY, delta);
            return;
        }

        int contentX = wx + 10;
        int contentW = WINDOW_WIDTH - 20;
        int y = wy + 8;

        // ── Header — not scrolled ────────────────────────────────
        class_2561 nameText = class_2561.method_43470(origin.getName())
            .method_27694(s -> s.method_10982(true));
        graphics.method_27535(field_22793, nameText, wx + WINDOW_WIDTH / 2 - field_22793.method_27525(nameText) / 2, y, 0xFFFFFFFF);
        y += 16;

        // The icon row adds 20 px only when an icon exists. The header ends at wy+56 with an icon
        // and at wy+36 without, and that point is where the body starts.
        if (!origin.getIcon().method_7960()) {
            graphics.method_51427(origin.getIcon(), wx + WINDOW_WIDTH / 2 - 8, y);
            y += 20;
        }

        // Impact is clamped to 0..3 and drawn as three symbols, one filled per point, so impact 2
        // gives "⬤ ⬤ ○". Values 0 and 1 share a colour; 2 and 3 each get their own.
        int impactVal = Math.max(0, Math.min(3, origin.getImpact()));
        StringBuilder dotBuilder = new StringBuilder();
        for (int i = 0; i < 3; i++) { if (i > 0) dotBuilder.append(" "); dotBuilder.append(i < impactVal ? "⬤" : "○"); }
        String dots = dotBuilder.toString();
        int impactColor = impactVal <= 1 ? 0xFF55BB55 : impactVal == 2 ? 0xFFDDAA33 : 0xFFDD5555;
        graphics.method_25303(field_22793, dots, wx + WINDOW_WIDTH / 2 - field_22793.method_1727(dots) / 2, y, impactColor);
        y += 12;

        // ── Scrollable body ───────────────────────────────────────
        int scrollAreaTop    = y;
        // The body runs from the end of the header to 4 px above the window bottom, so it is 216 −
        // 56 = 160 px tall when an icon is shown.
        int scrollAreaBottom = wy + WINDOW_HEIGHT - 4;
        int scrollAreaH      = scrollAreaBottom - scrollAreaTop;
        scrollAreaHeight     = scrollAreaH;

        graphics.method_25294(contentX, scrollAreaTop, contentX + contentW, scrollAreaTop + 1, 0xFF2A2A40);

        // All body drawing happens between this call, given the body rectangle starting 2 px below
        // the divider, and the method_44380 call further down.
        graphics.method_44379(wx + 1, scrollAreaTop + 2, wx + WINDOW_WIDTH - 1, scrollAreaBottom);
        // Starts 6 px below the divider and is shifted up by the scroll offset; every drawn row
        // advances sy.
        int sy = scrollAreaTop + 6 - (int) scrollOffset;

        // The description wraps to the content width at 10 px per line. Power descriptions below
        // are indented 8 px, wrapped 8 px narrower, and use 9 px lines.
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

        sy += 4;
        String hints = "[G] Active Power    [O] This screen";
        graphics.method_25303(field_22793, hints, wx + WINDOW_WIDTH / 2 - field_22793.method_1727(hints) / 2, sy, 0xFF6666AA);
        sy += 12;

        // sy began at top + 6 − offset, so adding the offset back gives the same height wherever
        // the body is scrolled.
        totalContentHeight = sy + (int) scrollOffset - scrollAreaTop;
        graphics.method_44380();

        // Scroll bar
        int maxScroll = Math.max(1, totalContentHeight - scrollAreaH);
        // The bar is drawn only when content overflows. The floor of 1 on maxScroll only protects
        // the division.
        if (totalContentHeight > scrollAreaH) {
            // Bar height is proportional to the visible fraction, with a minimum of 10 px. For
            // area 160 and content 320 the bar is 80 px; at offset 80 of a maximum of 160, barY =
            // top + 80·80/160 = top + 40.
            int barHeight = Math.max(10, scrollAreaH * scrollAreaH / totalContentHeight);
            int barY = scrollAreaTop + (int)((scrollAreaH - barHeight) * scrollOffset / maxScroll);
            graphics.method_25294(wx + WINDOW_WIDTH - 4, barY, wx + WINDOW_WIDTH - 1, barY + barHeight, 0xFF6A3CBC);
        }

        // Called last so the Close button is drawn on top of the panel.
        super.method_25394(graphics, mouseX, mouseY, delta);
    }


}
