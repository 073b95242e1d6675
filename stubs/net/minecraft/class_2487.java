package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

// Stand-in for Minecraft's NbtCompound (class_2487): named values; strings, booleans, compounds and lists.
public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    private static byte typeOf(Object value) {
        return value instanceof class_2520 tag ? tag.method_10711() : value instanceof Boolean ? (byte) 1 : (byte) 8;
    }

    @Override public byte method_10711() { return 10; }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        values.forEach((k, v) -> copy.values.put(k, v instanceof class_2520 tag ? tag.method_10707() : v));
        return copy;
    }

    @Override public class_2520 method_10707() { return method_10553(); }

    public Set<String> method_10541() { return values.keySet(); }
    public boolean method_33133() { return values.isEmpty(); }
    public boolean method_10545(String key) { return values.containsKey(key); }
    /**
     * Type 99, which Minecraft accepts for any numeric tag, never matches in this stub.
     */
    public boolean method_10573(String key, int type) { return values.containsKey(key) && typeOf(values.get(key)) == type; }

    public void method_10582(String key, String value) { values.put(key, value); }
    public void method_10556(String key, boolean value) { values.put(key, value); }
    public class_2520 method_10566(String key, class_2520 tag) { values.put(key, tag); return tag; }

    public String method_10558(String key) { return values.get(key) instanceof String s ? s : ""; }
    public boolean method_10577(String key) { return Boolean.TRUE.equals(values.get(key)); }
    public class_2487 method_10562(String key) { return values.get(key) instanceof class_2487 c ? c : new class_2487(); }

    public class_2499 method_10554(String key, int elementType) {
        if (values.get(key) instanceof class_2499 list && (list.isEmpty() || list.get(0).method_10711() == elementType)) return list;
        return new class_2499();
    }

    @Override public boolean equals(Object o) { return o instanceof class_2487 c && c.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }
    @Override public String toString() { return values.toString(); }
}
