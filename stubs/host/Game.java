/*
 * Joins one player to a new server and ticks both twenty times, then for each non-blank input line
 * echoes it, hands it trimmed to method_44252 and ticks again.
 */
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.server.MinecraftServer;

// The stand-in game's part of the start: a server and one player, console commands from standard input.
final class Game {
    private static class_437 shown;

    static void run(InputStream input) throws IOException {
        MinecraftServer server = new MinecraftServer(new HashMap<>()).start();
        class_310 client = class_310.method_1551();
        client.join(server, "Player");
        tickSecond(server, client);

        BufferedReader in = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            server.method_3734().method_44252(server.method_3739(), line.trim());
            tickSecond(server, client);
        }
        server.method_3771();
    }

    /** Twenty server and client ticks; a screen that opens meanwhile is drawn and printed. */
    private static void tickSecond(MinecraftServer server, class_310 client) {
        for (int i = 0; i < 20; i++) {
            server.tick();
            client.tick();
            if (client.field_1755 != null && client.field_1755 != shown) {
                System.out.println("--- screen: " + client.field_1755.method_25440().getString() + " ---");
                System.out.print(client.render());
            }
            shown = client.field_1755;
        }
    }
}
