/*
 * Fixes a power's id, display name, description and positive flag at construction and exposes them
 * read-only. Subclasses add behaviour by overriding the four player hooks.
 */
package origins.goose;

import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Base of every power an origin carries. The hooks do nothing unless a subclass overrides them.
 */
public abstract class Power {
    private final class_2960 id;
    private final String name;
    private final String description;
    private final boolean positive;

    protected Power(class_2960 id, String name, String desc, boolean positive) {
        this.id = id;
        this.name = name;
        this.description = desc;
        this.positive = positive;
    }

    public class_2960 getId() { return id; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public boolean isPositive() { return positive; }

    public void onApply(class_3222 player) {}
    public void onRemove(class_3222 player) {}
    public void tick(class_3222 player) {}
    /**
     * The server's UsePowerPayload receiver calls this, picking the power by its simple class
     * name.
     */
    public void use(class_3222 player) {}
}
