package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

// Stand-in for Minecraft's ServerPlayerEntity (class_3222): game mode, messages, open container and save data.
public class class_3222 extends class_1657 implements class_2165 {
    public final MinecraftServer server;
    public final class_3244 field_13987;
    public final class_3225 field_13974 = new class_3225();
    /** What the player was told, in order. */
    public final List<String> messages = new ArrayList<>();
    public class_1703 field_7512;

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world);
        this.server = server;
        this.name = name;
        this.uuid = uuidOf(name);
        this.field_13987 = new class_3244(this);
    }

    /** The offline uuid of a player name, so a returning player finds its saved data. */
    public static UUID uuidOf(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public void method_7336(class_1934 gameMode) {
        field_13974.gameMode = gameMode;
        boolean flies = gameMode == class_1934.field_9220 || gameMode == class_1934.field_9219;
        method_31549().field_7478 = flies;
        method_31549().field_7479 = gameMode == class_1934.field_9219;
        method_7355();
    }

    @Override public boolean method_7337() { return field_13974.gameMode == class_1934.field_9220; }
    @Override public boolean method_7325() { return field_13974.gameMode == class_1934.field_9219; }
    /**
     * This sends nothing here; Minecraft sends the player's abilities to its client.
     */
    @Override public void method_7355() {}

    @Override public void method_7353(class_2561 message, boolean overlay) { method_43496(message); }

    @Override public void method_43496(class_2561 message) {
        messages.add(message.getString());
        System.out.println("[" + name + "] " + message.getString());
    }

    /**
     * The permission level is always 0 here, whereas Minecraft gives the player's operator level.
     */
    public class_2168 method_5671() { return new class_2168(this, server, 0); }

    public void method_17355(class_3908 factory) {
        // The sync id is always 1 here; Minecraft counts it up with each screen opened.
        field_7512 = factory.method_17357(1, method_31548(), this);
    }

    public void method_7346() { field_7512 = null; }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10582("playerGameType", field_13974.gameMode.name());
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545("playerGameType")) field_13974.gameMode = class_1934.valueOf(nbt.method_10558("playerGameType"));
    }
}
