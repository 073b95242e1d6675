/*
 * Keeps one modifier on a single attribute of the player, keyed by the power's own id. onApply
 * installs it with the configured value and operation, and onRemove takes it off again by the same
 * id.
 */
package origins.goose;

import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_6880;

/**
 * Adds or modifies a player attribute (e.g., max health, speed, etc.).
 */
public class AttributePower extends Power {

    private final class_6880<class_1320> attribute;
    private final double value;
    private final class_1322.class_1323 operation;

    public AttributePower(class_2960 id, String name, String desc, boolean positive,
                          class_6880<class_1320> attribute, double value,
                          class_1322.class_1323 operation) {
        super(id, name, desc, positive);
        this.attribute = attribute;
        this.value = value;
        this.operation = operation;
    }

    @Override
    public void onApply(class_3222 player) {
        var instance = player.method_5996(attribute);
        if (instance != null) {
            // Removing by id first means a second onApply leaves one modifier, not two with the
            // same id. When method_5996 returns null, both methods do nothing.
            instance.method_6200(getId());
            instance.method_26837(
                    new class_1322(getId(), value, operation));
        }
    }

    @Override
    public void onRemove(class_3222 player) {
        var instance = player.method_5996(attribute);
        if (instance != null) {
            instance.method_6200(getId());
        }
    }
}
