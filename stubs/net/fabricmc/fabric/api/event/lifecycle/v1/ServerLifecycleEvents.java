package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

// Stand-in for Fabric API's ServerLifecycleEvents: server start.
public final class ServerLifecycleEvents {
    /**
     * Only SERVER_STARTING exists here; Fabric API also has started, stopping and stopped events.
     */
    public static final Event<ServerStarting> SERVER_STARTING = new Event<>(ls -> server -> ls.forEach(l -> l.onServerStarting(server)));

    public interface ServerStarting { void onServerStarting(MinecraftServer server); }
}
