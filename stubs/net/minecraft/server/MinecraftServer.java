package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_2165;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_7157;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

// Stand-in for Minecraft's integrated server: an overworld and a nether, players, commands, ticks and player saves.
public class MinecraftServer implements class_2165 {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager;
    private final class_2170 commandManager = new class_2170();
    /** The registries the world's data loads anew on each start; here the enchantments. */
    private final class_2378<class_1887> enchantments = new class_2378<>();
    /** What the console was told, in order. */
    public final List<String> messages = new ArrayList<>();

    /** The saved player data, by uuid; handed to the next server to stand for the world's save. */
    public MinecraftServer(Map<UUID, class_2487> savedPlayers) {
        worlds.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179));
        worlds.put(class_1937.field_25180, new class_3218(this, class_1937.field_25180));
        playerManager = new class_3324(this, savedPlayers);
        enchantments.register(class_2960.method_60655("minecraft", "sharpness"), new class_1887());
    }

    /** Registers the commands and fires SERVER_STARTING, as the game does on start. */
    public MinecraftServer start() {
        CommandRegistrationCallback.EVENT.invoker().register(commandManager.method_9235(), new class_7157() {}, class_2170.class_5364.field_25421);
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
        return this;
    }

    public class_3324 method_3760() { return playerManager; }
    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
    public class_3218 method_30002() { return worlds.get(class_1937.field_25179); }
    public class_7225.class_7874 method_30611() {
        return class_7225.class_7874.method_46761(Stream.of(class_7923.field_41178.method_46771(), enchantments.method_46771()));
    }
    public class_2170 method_3734() { return commandManager; }
    public class_2168 method_3739() { return new class_2168(this, this, 4); }

    @Override public void method_43496(class_2561 message) {
        messages.add(message.getString());
        System.out.println(message.getString());
    }

    /** One server tick: each world ticks its entities, then END_SERVER_TICK runs. */
    public void tick() {
        worlds.values().forEach(class_3218::tick);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** Saves every player that is online. */
    public void method_3771() { playerManager.saveAll(); }
}
