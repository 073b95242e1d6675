package net.minecraft;

// Stand-in for Minecraft's ScreenHandlerType (class_3917): only the one-row container.
public record class_3917(int rows) {
    public static final class_3917 field_18664 = new class_3917(1);
}
