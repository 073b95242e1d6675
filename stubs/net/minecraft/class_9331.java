package net.minecraft;

import java.util.function.Function;

// Stand-in for Minecraft's ComponentType (class_9331): an item component's id and, when it is saved, its tag form.
public record class_9331<T>(String id, Function<T, class_2520> toNbt, Function<class_2520, T> fromNbt) {}
