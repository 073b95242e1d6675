package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.server.MinecraftServer;

// Stand-in for Minecraft's MinecraftClient (class_310): the client's player, its screen, key presses and ticks.
public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    public final int width = 427;
    public final int height = 240;

    public static class_310 method_1551() { return INSTANCE; }

    /** Runs the task; the stand-in client and server share one thread. */
    public void execute(Runnable task) { task.run(); }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, width, height);
    }

    /** Joins the server as the named player, as single-player does; returns that player. */
    public class_3222 join(MinecraftServer server, String name) {
        field_1755 = null;
        class_304.releaseAll();
        field_1724 = new class_746(server, class_3222.uuidOf(name));
        return server.method_3760().connect(name);
    }

    /** One client tick: END_CLIENT_TICK runs. */
    public void tick() { ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this); }

    /** A key press: to the open screen if there is one, else to the key bindings. */
    public void pressKey(int key) {
        if (field_1755 != null) field_1755.method_25404(key, 0, 0);
        else class_304.press(key);
    }

    /** Turns the mouse wheel over the open screen. */
    public void scroll(double amount) {
        if (field_1755 != null) field_1755.method_25401(width / 2.0, height / 2.0, 0, amount);
    }

    /** Presses the open screen's button that shows this label. */
    public void pressButton(String label) {
        for (class_4185 button : field_1755.method_25396()) {
            if (button.method_25369().getString().equals(label)) {
                button.method_25306();
                return;
            }
        }
        throw new IllegalArgumentException("No button " + label);
    }

    /** Draws the open screen and returns what was drawn. */
    public class_332 render() {
        class_332 context = new class_332();
        if (field_1755 != null) field_1755.method_25394(context, 0, 0, 0);
        return context;
    }
}
