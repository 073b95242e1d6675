package net.minecraft;

// Stand-in for Minecraft's ButtonWidget (class_4185): a labelled button with a press action.
public class class_4185 {
    private final class_2561 message;
    private final class_4241 onPress;
    private int x, y, width, height;

    private class_4185(class_2561 message, class_4241 onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) { return new class_7840(new class_4185(message, onPress)); }

    public class_2561 method_25369() { return message; }
    public void method_25306() { onPress.onPress(this); }

    /**
     * Draws a flat grey box with the label six pixels down, where the game draws a textured
     * button.
     */
    void render(class_332 context, class_327 renderer) {
        context.method_25294(x, y, x + width, y + height, 0xFF555555);
        context.method_27535(renderer, message, x + (width - renderer.method_27525(message)) / 2, y + 6, 0xFFFFFFFF);
    }

    // Stand-in for ButtonWidget.PressAction.
    public interface class_4241 { void onPress(class_4185 button); }

    // Stand-in for ButtonWidget.Builder.
    public static class class_7840 {
        private final class_4185 button;

        class_7840(class_4185 button) { this.button = button; }

        public class_7840 method_46434(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        public class_4185 method_46431() { return button; }
    }
}
