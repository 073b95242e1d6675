package net.minecraft;

// Stand-in for Minecraft's RegistryKey (class_5321): the id of a registered value.
public record class_5321<T>(class_2960 id) {
    public static <T> class_5321<T> of(String path) { return new class_5321<>(class_2960.method_60655("minecraft", path)); }
}
