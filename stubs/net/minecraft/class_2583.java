package net.minecraft;

// Stand-in for Minecraft's Style (class_2583): only boldness is kept.
public record class_2583(boolean bold) {
    public static final class_2583 field_24360 = new class_2583(false);

    public class_2583 method_10982(Boolean bold) { return new class_2583(bold != null && bold); }
}
