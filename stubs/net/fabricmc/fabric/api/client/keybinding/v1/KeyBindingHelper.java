package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

// Stand-in for Fabric API's KeyBindingHelper: adds a key binding to the client's.
public final class KeyBindingHelper {
    public static class_304 registerKeyBinding(class_304 binding) { return class_304.register(binding); }
}
