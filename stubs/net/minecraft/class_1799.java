package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for Minecraft's ItemStack (class_1799): an item, a count, damage and components.
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
    private final class_1792 item;
    private final int count;
    private int damage;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1792 item) { this(item, 1); }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() { return this == field_8037 || item == class_1802.field_8162 || count <= 0; }
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public int method_7947() { return count; }
    public int method_7919() { return damage; }
    /**
     * Damage is stored as given, unlike Minecraft, which clamps it between zero and the item's max
     * damage.
     */
    public void method_7974(int damage) { this.damage = damage; }
    public boolean method_7986() { return item.method_7841() > 0 && damage > 0; }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.components.putAll(components);
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) { return (T) components.get(type); }

    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        T value = method_57824(type);
        return value != null ? value : fallback;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) { return (T) components.put(type, value); }

    /** Saves the item id, count, damage and each component that has a tag form; throws when a component names a value the registries lack. */
    public class_2520 method_57358(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(item)));
        nbt.method_10582("count", String.valueOf(count));
        nbt.method_10582("damage", String.valueOf(damage));
        class_2487 saved = new class_2487();
        components.forEach((type, value) -> save(registries, saved, type, value));
        nbt.method_10566("components", saved);
        return nbt;
    }

    @SuppressWarnings("unchecked")
    private static <T> void save(class_7225.class_7874 registries, class_2487 saved, class_9331<T> type, Object value) {
        if (type.toNbt() != null) saved.method_10566(type.id(), type.toNbt().apply(registries, (T) value));
    }

    /** Reads a stack saved by method_57358; empty when its item, or a value a component names, is not in the registries. */
    public static class_1799 method_57359(class_7225.class_7874 registries, class_2487 nbt) {
        class_2960 id = class_2960.method_12829(nbt.method_10558("id"));
        class_1792 item = id == null ? null : registries.find(class_1792.class, id).orElse(null);
        if (item == null) return field_8037;
        class_1799 stack = new class_1799(item, Integer.parseInt(nbt.method_10558("count")));
        stack.damage = Integer.parseInt(nbt.method_10558("damage"));
        class_2487 saved = nbt.method_10562("components");
        try {
            // Only these three component types are read back; any other saved component is
            // dropped, unlike Minecraft, which decodes every component.
            for (class_9331<?> type : new class_9331<?>[] {class_9334.field_49628, class_9334.field_49631, class_9334.field_49633}) {
                if (saved.method_10545(type.id())) load(registries, stack, type, saved.method_10562(type.id()));
            }
        } catch (IllegalStateException e) {
            return field_8037;
        }
        return stack;
    }

    private static <T> void load(class_7225.class_7874 registries, class_1799 stack, class_9331<T> type, class_2520 tag) {
        stack.components.put(type, type.fromNbt().apply(registries, tag));
    }

    @Override public String toString() { return method_7960() ? "empty" : count + " " + item; }
}
