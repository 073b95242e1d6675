package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stand-in for Minecraft's World (class_1937): block states by position (air by default), time, rain and entities.
public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = class_5321.of("overworld");
    public static final class_5321<class_1937> field_25180 = class_5321.of("the_nether");
    private static final int TOP = 320;

    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    private final class_8109 damageSources = new class_8109();
    protected long time;
    protected long timeOfDay;
    private boolean raining;

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        if (state.method_26215()) blocks.remove(pos);
        else blocks.put(pos.method_10062(), state);
        return true;
    }

    /**
     * The drop flag is ignored in this stub; Minecraft drops the block's items when it is true.
     */
    public boolean method_22352(class_2338 pos, boolean drop) {
        boolean wasBlock = !method_8320(pos).method_26215();
        method_8501(pos, class_2246.field_10124.method_9564());
        return wasBlock;
    }

    /** True when no block stands above the position. */
    public boolean method_8311(class_2338 pos) {
        // Minecraft answers this from light data; this stub only scans for a non-air block below y
        // 320.
        for (int y = pos.method_10264() + 1; y < TOP; y++) {
            if (!method_8320(new class_2338(pos.method_10263(), y, pos.method_10260())).method_26215()) return false;
        }
        return true;
    }

    public long method_8510() { return time; }
    public long method_8532() { return timeOfDay; }
    public void method_29199(long timeOfDay) { this.timeOfDay = timeOfDay; }
    public boolean method_8419() { return raining; }
    public void setRaining(boolean raining) { this.raining = raining; }
    public boolean method_8608() { return false; }
    public class_8109 method_48963() { return damageSources; }

    public boolean method_8649(class_1297 entity) {
        entity.setWorld(this);
        entities.add(entity);
        return true;
    }

    public void removeEntity(class_1297 entity) { entities.remove(entity); }

    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) if (type.isInstance(e) && e.method_5829().method_994(box)) found.add(type.cast(e));
        return found;
    }

    /** Every entity of the type in this world. */
    public <T extends class_1297> List<T> entitiesOf(Class<T> type) {
        return method_18467(type, new class_238(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7));
    }

    /**
     * These sound calls do nothing here, whereas a Minecraft server world sends the sound to
     * nearby players.
     */
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {}
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {}
    public void method_60511(class_1657 except, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {}
}
