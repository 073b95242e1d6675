/*
 * use applies every buff added through addBuff as a class_1293, after a cooldown check, and then
 * shows activationMessage. addBuff returns this so calls can be chained while the power is built.
 * The list must hold its buffs before use runs, since use iterates it as it stands.
 */
package origins.goose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_6880;

/**
 * Grants a player applied status effects (buffs) for a set duration.
 * Has a shared cooldown across all buffs in the power.
 */
public class BuffPower extends Power {

    private final long cooldownMillis;
    private final String activationMessage;
    private final List<BuffEntry> buffs = new ArrayList<>();

    /**
     * Static and keyed only by UUID, so every BuffPower instance shares one timestamp per player,
     * and using one starts the cooldown for all others. An absent player reads as 0, which lets
     * the first use through.
     */
    private static final Map<UUID, Long> LAST_USE = new HashMap<>();

    public BuffPower(class_2960 id, String name, String desc,
                     long cooldownMillis, String activationMessage) {
        super(id, name, desc, true);
        this.cooldownMillis = cooldownMillis;
        this.activationMessage = activationMessage;
    }

    /**
     * Adds a status effect buff to this power.
     */
    public BuffPower addBuff(class_6880<class_1291> effect, int amplifier, int durationTicks) {
        buffs.add(new BuffEntry(effect, amplifier, durationTicks));
        return this;
    }

    @Override
    public void use(class_3222 player) {
        UUID uuid = player.method_5667();
        long now = System.currentTimeMillis();
        long lastUsed = LAST_USE.getOrDefault(uuid, 0L);

        if (now - lastUsed < cooldownMillis) {
            // Whole seconds, rounded down: with cooldownMillis 10000 and 2500 ms elapsed, (10000 -
            // 2500) / 1000 = 7, so the message says 7s.
            long remaining = (cooldownMillis - (now - lastUsed)) / 1000;
            player.method_7353(class_2561.method_43470("§c" + getName() + " on cooldown! " + remaining + "s remaining."), true);
            return;
        }

        LAST_USE.put(uuid, now);

        for (BuffEntry buff : buffs) {
            player.method_6092(new class_1293(buff.effect, buff.durationTicks, buff.amplifier, false, true, true));
        }

        player.method_7353(class_2561.method_43470(activationMessage), true);
    }

    private record BuffEntry(class_6880<class_1291> effect, int amplifier, int durationTicks) {}
}
