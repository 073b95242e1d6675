package net.minecraft;

import java.util.function.BiFunction;

// Stand-in for Minecraft's ComponentType (class_9331): an item component's id and, when it is saved, its tag form
// (read and written through the registries, as a component may name registered values).
public record class_9331<T>(String id, BiFunction<class_7225.class_7874, T, class_2520> toNbt, BiFunction<class_7225.class_7874, class_2520, T> fromNbt) {}
