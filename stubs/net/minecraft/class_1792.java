package net.minecraft;

// Stand-in for Minecraft's Item (class_1792): registered under its id when made.
public class class_1792 {
    private final int maxDamage;

    public class_1792(String path, int maxDamage) {
        this.maxDamage = maxDamage;
        class_7923.field_41178.register(class_2960.method_60655("minecraft", path), this);
    }

    public int method_7841() { return maxDamage; }

    @Override public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }
}
