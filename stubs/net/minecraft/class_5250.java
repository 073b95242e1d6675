package net.minecraft;

import java.util.function.UnaryOperator;

// Stand-in for Minecraft's MutableText (class_5250): literal text with a style.
public class class_5250 implements class_2561 {
    /**
     * No sibling texts are held, unlike the game's MutableText.
     */
    private final String literal;
    private class_2583 style = class_2583.field_24360;

    public class_5250(String literal) { this.literal = literal; }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    @Override public String getString() { return literal; }
    @Override public String toString() { return literal; }
}
