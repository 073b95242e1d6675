/*
 * Stands in for Fabric Loader, but weaves mixins through a Java agent that transforms only classes
 * under net/minecraft/, not through a class loader of its own; main entrypoints run first, then
 * client ones.
 */
package host;

import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

// The stand-in loader, in Fabric Loader's place: reads fabric.mod.json, weaves the mixins, calls the entrypoints.
// It names no game class, so none is loaded before the weaving is in place.
public final class Loader {
    private static boolean booted;

    public static void main(String[] args) throws Exception {
        boot();
        Game.run(System.in);
    }

    /** Weaves the mods' mixins into the game classes, then runs the main and client entrypoints; once a process. */
    public static synchronized void boot() throws Exception {
        if (booted) return;
        booted = true;
        List<JsonObject> mods = new ArrayList<>();
        for (Enumeration<URL> e = Loader.class.getClassLoader().getResources("fabric.mod.json"); e.hasMoreElements(); ) {
            try (InputStreamReader in = new InputStreamReader(e.nextElement().openStream(), StandardCharsets.UTF_8)) {
                mods.add(JsonParser.parseReader(in).getAsJsonObject());
            }
        }

        MixinBootstrap.init();
        for (JsonObject mod : mods) {
            if (mod.has("mixins")) mod.getAsJsonArray("mixins").forEach(c -> Mixins.addConfiguration(c.getAsString()));
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (name == null || !name.startsWith("net/minecraft/")) return null;
                String dotted = name.replace('/', '.');
                return MixinHost.transformer.transformClassBytes(dotted, dotted, bytes);
            }
        });

        for (JsonObject mod : mods) {
            for (String main : entrypoints(mod, "main")) ((ModInitializer) create(main)).onInitialize();
        }
        for (JsonObject mod : mods) {
            for (String client : entrypoints(mod, "client")) ((ClientModInitializer) create(client)).onInitializeClient();
        }
    }

    private static List<String> entrypoints(JsonObject mod, String kind) {
        List<String> names = new ArrayList<>();
        JsonObject all = mod.getAsJsonObject("entrypoints");
        // Entries are read only as class names; objects with an adapter and value, and
        // Class::member references, which Fabric accepts, fail here.
        if (all != null && all.has(kind)) for (JsonElement e : all.getAsJsonArray(kind)) names.add(e.getAsString());
        return names;
    }

    private static Object create(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }
}
