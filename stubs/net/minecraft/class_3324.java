package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

// Stand-in for Minecraft's PlayerManager (class_3324): online players, joining, respawn and player saves.
public class class_3324 {
    private final MinecraftServer server;
    private final Map<UUID, class_2487> savedPlayers;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server, Map<UUID, class_2487> savedPlayers) {
        this.server = server;
        this.savedPlayers = savedPlayers;
    }

    public List<class_3222> method_14571() { return players; }

    public class_3222 method_14566(String name) {
        // Names must match exactly here, unlike the game's getPlayer, which ignores case.
        for (class_3222 p : players) if (p.method_5477().getString().equals(name)) return p;
        return null;
    }

    /** Connects a player: loads its saved data, puts it in the overworld, then fires JOIN. */
    public class_3222 connect(String name) {
        class_3222 player = new class_3222(server, server.method_30002(), name);
        class_2487 saved = savedPlayers.get(player.method_5667());
        if (saved != null) player.method_5651(saved);
        else player.setOnGround(true);
        server.method_30002().method_8649(player);
        players.add(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, new PacketSender() {}, server);
        return player;
    }

    /** Makes a new entity for the player, fires COPY_FROM then AFTER_RESPAWN, and returns it. */
    public class_3222 method_14556(class_3222 old, boolean alive) {
        // The new entity always goes to the overworld, unlike the game, which respawns the player
        // in its respawn point's dimension.
        class_3222 player = new class_3222(server, server.method_30002(), old.method_5477().getString());
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(old, player, alive);
        old.method_37908().removeEntity(old);
        players.set(players.indexOf(old), player);
        server.method_30002().method_8649(player);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old, player, alive);
        return player;
    }

    public void method_14577(class_3222 player) { savedPlayers.put(player.method_5667(), player.method_5647(new class_2487())); }

    public void saveAll() { players.forEach(this::method_14577); }
}
