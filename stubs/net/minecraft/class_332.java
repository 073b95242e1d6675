package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft's DrawContext (class_332): keeps the rectangles, items and strings drawn; the scissor clips strings.
public class class_332 {
    public record Drawn(String text, int x, int y, int color) {}

    public final List<Drawn> texts = new ArrayList<>();
    public final List<int[]> fills = new ArrayList<>();
    public final List<class_1799> items = new ArrayList<>();
    private int[] scissor;

    public void method_25294(int x1, int y1, int x2, int y2, int color) { fills.add(new int[] {x1, y1, x2, y2, color}); }
    public void method_51427(class_1799 stack, int x, int y) { items.add(stack); }
    /**
     * This replaces the area rather than stacking it, and one disable clears it; Minecraft keeps a
     * stack of scissor areas.
     */
    public void method_44379(int x1, int y1, int x2, int y2) { scissor = new int[] {x1, y1, x2, y2}; }
    public void method_44380() { scissor = null; }

    public int method_25303(class_327 renderer, String text, int x, int y, int color) {
        // Only the string's y is tested against the area; x is ignored.
        if (scissor == null || (y >= scissor[1] && y < scissor[3])) texts.add(new Drawn(text, x, y, color));
        return x + renderer.method_1727(text);
    }

    public int method_27535(class_327 renderer, class_2561 text, int x, int y, int color) { return method_25303(renderer, text.getString(), x, y, color); }
    public int method_35720(class_327 renderer, class_5481 text, int x, int y, int color) { return method_25303(renderer, text.text(), x, y, color); }

    /** The strings drawn, one a line. */
    @Override public String toString() {
        StringBuilder out = new StringBuilder();
        texts.forEach(t -> out.append(t.text()).append('\n'));
        return out.toString();
    }
}
