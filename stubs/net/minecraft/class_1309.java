package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for Minecraft's LivingEntity (class_1309): health, attributes, status effects, equipment, damage.
public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new HashMap<>();
    private float health, lastDamageTaken;
    private class_1309 attacker;
    private int lastAttackedTime;
    private boolean sleeping, fallFlying, blocking;

    protected class_1309(class_1937 world) {
        super(world);
        for (class_6880<class_1320> a : new class_6880[] {class_5134.field_23716, class_5134.field_23724, class_5134.field_23719, class_5134.field_23721}) {
            attributes.put(a, new class_1324(a));
        }
        health = method_6063();
    }

    protected void addAttribute(class_6880<class_1320> attribute) { attributes.put(attribute, new class_1324(attribute)); }

    public class_1324 method_5996(class_6880<class_1320> attribute) { return attributes.get(attribute); }

    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(method_6063(), health)); }
    public float method_6063() { return (float) attributes.get(class_5134.field_23716).method_6194(); }
    public void method_6025(float amount) { if (health > 0) method_6033(health + amount); }

    public boolean method_6092(class_1293 effect) {
        // Any new effect replaces the old one of that type and the call always reports success,
        // unlike Minecraft, which keeps a stronger or longer effect and returns whether anything
        // changed.
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_6016(class_6880<class_1291> type) { return effects.remove(type) != null; }
    public boolean method_6059(class_6880<class_1291> type) { return effects.containsKey(type); }
    public class_1293 method_6112(class_6880<class_1291> type) { return effects.get(type); }

    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }

    public class_1309 method_6065() { return attacker; }
    public int method_6117() { return lastAttackedTime; }

    public boolean method_6113() { return sleeping; }
    public void setSleeping(boolean sleeping) { this.sleeping = sleeping; }
    public void method_18400() { sleeping = false; }
    public boolean method_6128() { return fallFlying; }
    public void setFallFlying(boolean fallFlying) { this.fallFlying = fallFlying; }
    /** A raised shield: it takes the whole of each hit. */
    public void setBlocking(boolean blocking) { this.blocking = blocking; }

    /** True on a ladder. */
    public boolean method_6101() {
        return world.method_8320(method_24515()).method_27852(class_2246.field_9983);
    }

    /**
     * Lowers health by the amount and records the attacker and the time of the hit. A raised shield takes the
     * whole hit; within 10 ticks of a hit, a new one deals only what it exceeds that one by, or returns early.
     */
    public boolean method_5643(class_1282 source, float amount) {
        if (health <= 0) return false;
        // The shield zeroes every hit from any direction and source, unlike Minecraft, where a
        // shield blocks only blockable hits from the front.
        if (blocking) amount = 0;
        if (field_6008 > 10) {
            if (amount <= lastDamageTaken) return false;
            method_6033(health - (amount - lastDamageTaken));
        } else {
            field_6008 = 20;
            method_6033(health - amount);
        }
        lastDamageTaken = amount;
        boolean hurt = amount > 0;
        if (hurt && source.method_5529() instanceof class_1309 living) {
            attacker = living;
            lastAttackedTime = field_6012;
        }
        return hurt;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Effects only count down and are dropped when they run out; Minecraft also applies each
        // effect's work as it ticks.
        effects.values().removeIf(effect -> !effect.method_5585());
    }

    @Override
    protected void method_5652(class_2487 nbt) { nbt.method_10582("Health", String.valueOf(health)); }

    @Override
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_10545("Health")) health = Float.parseFloat(nbt.method_10558("Health"));
    }
}
