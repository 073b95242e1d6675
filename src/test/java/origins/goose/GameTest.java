package origins.goose;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** A server and the single-player client, as the loader starts them; a fresh player name per test. */
abstract class GameTest {
    private static int players;
    final Map<UUID, class_2487> save = new HashMap<>();
    MinecraftServer server = new MinecraftServer(save).start();
    final class_310 client = class_310.method_1551();
    String name;
    class_3222 player;

    /** Joins as a new player. */
    class_3222 connect() {
        name = "P" + ++players;
        return player = client.join(server, name);
    }

    /** Joins as a new player and lets the client settle (a selection screen opens for a new player). */
    class_3222 join() {
        connect();
        tick(11);
        return player;
    }

    /** Joins and picks the origin on the selection screen, as a player would. */
    class_3222 as(String path) {
        join();
        Origin target = OriginRegistry.getOrigin(OriginsQuilt.id(path));
        if (path.equals("macemeta")) "MACE".chars().forEach(client::pressKey);
        for (int i = 0; i < 20 && !client.render().texts.get(0).text().equals(target.getName()); i++) client.pressButton(">");
        client.pressButton("Choose");
        return player;
    }

    int run(String command) { return server.method_3734().method_44252(server.method_3739(), command); }

    void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tick();
            client.tick();
        }
    }

    /** Presses a key and lets one client tick handle it. */
    void key(int key) {
        client.pressKey(key);
        client.tick();
    }

    String told() { return player.messages.isEmpty() ? "" : player.messages.get(player.messages.size() - 1); }

    <T extends class_1297> List<T> spawned(Class<T> type) { return player.method_37908().entitiesOf(type); }
}
