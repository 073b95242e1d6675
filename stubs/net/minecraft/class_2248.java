package net.minecraft;

// Stand-in for Minecraft's Block (class_2248): a block with one state.
public class class_2248 {
    private final String name;
    private final class_2680 defaultState;

    public class_2248(String name, boolean air, boolean solid) {
        this.name = name;
        this.defaultState = new class_2680(this, air, solid);
    }

    public class_2680 method_9564() { return defaultState; }

    @Override public String toString() { return name; }
}
