package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

// Stand-in for Minecraft's ServerCommandSource (class_2168): who runs a command, and at what permission level.
public class class_2168 {
    private final class_2165 output;
    private final MinecraftServer server;
    private final int level;

    public class_2168(class_2165 output, MinecraftServer server, int level) {
        this.output = output;
        this.server = server;
        this.level = level;
    }

    public MinecraftServer method_9211() { return server; }
    public boolean method_9259(int level) { return this.level >= level; }

    public void method_9213(class_2561 message) { output.method_43496(class_2561.method_43470("§c" + message.getString())); }

    /** Tells the source; a broadcast is also told to every other player online. */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcast) {
        class_2561 message = feedback.get();
        output.method_43496(message);
        if (broadcast) {
            for (class_3222 player : server.method_3760().method_14571()) if (player != output) player.method_43496(message);
        }
    }
}
