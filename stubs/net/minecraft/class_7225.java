package net.minecraft;

import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

// Stand-in for Minecraft's RegistryWrapper (class_7225): read-only lookups into registries.
public interface class_7225<T> {
    Optional<T> find(class_2960 id);
    Optional<class_2960> idOf(Object value);

    // Stand-in for RegistryWrapper.Impl: the wrapper of one registry.
    interface class_7226<T> extends class_7225<T> {}

    // Stand-in for RegistryWrapper.WrapperLookup: the wrappers that codecs may read from.
    final class class_7874 {
        private final List<class_7226<?>> wrappers;

        private class_7874(List<class_7226<?>> wrappers) { this.wrappers = wrappers; }

        public static class_7874 method_46761(Stream<class_7226<?>> wrappers) {
            return new class_7874(wrappers.toList());
        }

        /** The first value registered under the id that is of the given type. */
        public <V> Optional<V> find(Class<V> type, class_2960 id) {
            return wrappers.stream().map(w -> w.find(id).orElse(null)).filter(type::isInstance).map(type::cast).findFirst();
        }

        /** The id of a registered value; empty when no wrapper here holds it. */
        public Optional<class_2960> idOf(Object value) {
            return wrappers.stream().flatMap(w -> w.idOf(value).stream()).findFirst();
        }
    }
}
