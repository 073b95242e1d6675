package net.minecraft;

import java.util.Set;
import java.util.UUID;

// Stand-in for Minecraft's Entity (class_1297): position, look, velocity, flags and save data; no physics.
public abstract class class_1297 {
    protected UUID uuid = UUID.randomUUID();
    protected String name;
    protected class_1937 world;
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = class_243.field_1353;
    private boolean onGround, sneaking, sprinting;
    private int fireTicks, frozenTicks;
    public int field_6012;
    /** Ticks left in which a new hit only deals what it exceeds the last one by. */
    public int field_6008;
    public float field_6017;
    public boolean field_5960;
    public boolean field_5976;

    protected class_1297(class_1937 world) {
        this.world = world;
        this.name = getClass().getSimpleName();
    }

    public UUID method_5667() { return uuid; }
    public class_2561 method_5477() { return class_2561.method_43470(name); }
    public class_1937 method_37908() { return world; }
    public void setWorld(class_1937 world) { this.world = world; }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    /**
     * Eye height is a fixed 1.62 above the feet for every entity, unlike Minecraft, where it
     * depends on the entity type and pose.
     */
    public double method_23320() { return y + 1.62; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }
    /**
     * The box is always 0.6 wide and 1.8 tall, unlike Minecraft, where each entity type has its
     * own size and the box changes with pose.
     */
    public class_238 method_5829() { return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }

    /** The unit vector the entity looks along, from its pitch and yaw in degrees. */
    public class_243 method_5720() { return direction(pitch, yaw); }

    static class_243 direction(float pitch, float yaw) {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_18800(double x, double y, double z) { this.velocity = new class_243(x, y, z); }

    public boolean method_24828() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public boolean method_5715() { return sneaking; }
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }
    public boolean method_5624() { return sprinting; }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }

    /** In water when the block at the feet is water; submerged when the block at the eyes is. */
    public boolean method_5799() { return world.method_8320(method_24515()).method_27852(class_2246.field_10382); }
    public boolean method_5869() { return world.method_8320(class_2338.method_49637(x, method_23320(), z)).method_27852(class_2246.field_10382); }

    public boolean method_5809() { return fireTicks > 0; }
    public void method_5639(float seconds) { fireTicks = Math.max(fireTicks, (int) (seconds * 20)); }
    public int method_32312() { return frozenTicks; }
    public void method_32317(int frozenTicks) { this.frozenTicks = frozenTicks; }

    public class_8109 method_48923() { return world.method_48963(); }
    /** The server's registries (the game's DynamicRegistryManager, a lookup like this one). */
    public class_7225.class_7874 method_56673() { return ((class_3218) world).method_8503().method_30611(); }

    /** Moves the entity to a position in a world, out of the world it was in. */
    public boolean method_48105(class_3218 target, double x, double y, double z, Set<?> flags, float yaw, float pitch) {
        if (target != world) {
            world.removeEntity(this);
            target.method_8649(this);
        }
        method_5814(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
        return true;
    }

    /**
     * Ticking only counts age up and the fire and hurt timers down; Minecraft's entity tick also
     * moves the entity, handles fluids and deals fire damage.
     */
    public void method_5773() {
        field_6012++;
        if (fireTicks > 0) fireTicks--;
        if (field_6008 > 0) field_6008--;
    }

    public class_2487 method_5647(class_2487 nbt) {
        // Position is saved as one comma-joined string under Pos, unlike Minecraft, which saves a
        // list of three doubles along with motion, rotation and the UUID.
        nbt.method_10582("Pos", x + "," + y + "," + z);
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        String[] pos = nbt.method_10558("Pos").split(",");
        if (pos.length == 3) method_5814(Double.parseDouble(pos[0]), Double.parseDouble(pos[1]), Double.parseDouble(pos[2]));
        method_5749(nbt);
    }

    protected abstract void method_5652(class_2487 nbt);

    protected abstract void method_5749(class_2487 nbt);
}
