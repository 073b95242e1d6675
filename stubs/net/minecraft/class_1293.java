package net.minecraft;

// Stand-in for Minecraft's StatusEffectInstance (class_1293): an effect with its duration and amplifier.
public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;
    private final int amplifier;

    public class_1293(class_6880<class_1291> type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this(type, duration, amplifier);
    }

    public class_6880<class_1291> method_5579() { return type; }
    public int method_5584() { return duration; }
    public int method_5578() { return amplifier; }

    /** Counts one tick down; false once the effect has run out. */
    public boolean method_5585() { return --duration > 0; }
}
