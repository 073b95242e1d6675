package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

// Stand-in for Minecraft's Registry (class_2378): values by id.
public class class_2378<T> implements class_7225.class_7226<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    /**
     * A repeated id is silently replaced here; Minecraft's registries refuse duplicates, and once
     * frozen they refuse any addition.
     */
    public <V extends T> V register(class_2960 id, V value) {
        byId.put(id, value);
        ids.put(value, id);
        return value;
    }

    public class_2960 method_10221(T value) { return ids.get(value); }

    @Override public Optional<T> find(class_2960 id) { return Optional.ofNullable(byId.get(id)); }
    @Override public Optional<class_2960> idOf(Object value) { return Optional.ofNullable(ids.get(value)); }

    public class_7225.class_7226<T> method_46771() { return this; }
}
