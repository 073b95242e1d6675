package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

// Stand-in for Minecraft's ClientPlayerEntity (class_746): the client's own player; here, its link to the server's player.
public record class_746(MinecraftServer server, UUID uuid) {
    public class_3222 serverPlayer() {
        for (class_3222 p : server.method_3760().method_14571()) if (p.method_5667().equals(uuid)) return p;
        return null;
    }
}
