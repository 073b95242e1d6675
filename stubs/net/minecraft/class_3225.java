package net.minecraft;

// Stand-in for Minecraft's ServerPlayerInteractionManager (class_3225): keeps the game mode.
public class class_3225 {
    class_1934 gameMode = class_1934.field_9215;

    public class_1934 method_14257() { return gameMode; }
}
