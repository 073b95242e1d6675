package net.minecraft;

import java.util.ArrayList;

import net.minecraft.server.MinecraftServer;

// Stand-in for Minecraft's ServerWorld (class_3218): a world of the server; ticks its entities; particles are not shown.
public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    public final class_5321<class_1937> key;

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        this.server = server;
        this.key = key;
    }

    public MinecraftServer method_8503() { return server; }
    public class_5321<class_1937> method_27983() { return key; }

    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return count;
    }

    /** One game tick: the clocks advance and every entity ticks. */
    public void tick() {
        time++;
        timeOfDay++;
        for (class_1297 entity : new ArrayList<>(entities)) entity.method_5773();
    }
}
