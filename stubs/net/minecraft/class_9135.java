package net.minecraft;

// Stand-in for Minecraft's PacketCodecs (class_9135): the string codec.
public final class class_9135 {
    public static final class_9139<class_2540, String> field_48554 = new class_9139<>() {
        @Override public String decode(class_2540 buf) { return buf.method_19772(); }
        @Override public void encode(class_2540 buf, String value) { buf.method_10814(value); }
    };
}
