package net.minecraft;

// Stand-in for Minecraft's Identifier (class_2960): a namespace and a path, both checked.
public final class class_2960 {
    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public static class_2960 method_60655(String namespace, String path) {
        if (!valid(namespace, path)) throw new IllegalArgumentException("Non [a-z0-9_.-] character in id: " + namespace + ":" + path);
        return new class_2960(namespace, path);
    }

    /** Parses "namespace:path" or a bare path (namespace minecraft); null when not a valid id. */
    public static class_2960 method_12829(String text) {
        int colon = text.indexOf(':');
        // A leading colon leaves an empty namespace, so ":stone" gives null here, while Minecraft
        // reads it as minecraft:stone.
        String namespace = colon < 0 ? "minecraft" : text.substring(0, colon);
        String path = text.substring(colon + 1);
        return valid(namespace, path) ? new class_2960(namespace, path) : null;
    }

    private static boolean valid(String namespace, String path) {
        return !namespace.isEmpty() && !path.isEmpty()
                && namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]+");
    }

    public String method_12832() { return path; }

    @Override public boolean equals(Object o) {
        return o instanceof class_2960 other && namespace.equals(other.namespace) && path.equals(other.path);
    }
    @Override public int hashCode() { return namespace.hashCode() * 31 + path.hashCode(); }
    @Override public String toString() { return namespace + ":" + path; }
}
