package net.minecraft;

import java.util.Set;

// Stand-in for Minecraft's TagKey (class_6862): a named tag; the stand-in keeps its members with it.
public record class_6862<T>(class_2960 id, Set<class_5321<T>> members) {}
