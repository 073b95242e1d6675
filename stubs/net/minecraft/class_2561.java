package net.minecraft;

// Stand-in for Minecraft's Text (class_2561): chat and screen text.
public interface class_2561 {
    String getString();

    static class_5250 method_43470(String literal) {
        return new class_5250(literal);
    }
}
