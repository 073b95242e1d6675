/*
 * Holds an origin's id, display text, icon, impact, order and list of powers, with read-only
 * getters. New instances are made only through the nested Builder.
 */
package origins.goose;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2960;

public class Origin {
    private final class_2960 id;
    private final String name;
    private final String description;
    private final class_1799 icon;
    private final int impact;
    private final int order;
    private final List<Power> powers;

    private Origin(Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.description = builder.description;
        this.icon = builder.icon;
        this.impact = builder.impact;
        this.order = builder.order;
        // Wraps the builder's own list without copying it, so powers added to the same Builder
        // after build() also show up in this Origin.
        this.powers = Collections.unmodifiableList(builder.powers);
    }

    public class_2960 getId() { return id; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public class_1799 getIcon() { return icon; }
    public int getImpact() { return impact; }
    public int getOrder() { return order; }
    public List<Power> getPowers() { return powers; }

    /**
     * Only the id is required. The other fields default to name "Unknown", an empty description,
     * the empty stack as icon, impact 0, order 0 and no powers.
     */
    public static class Builder {
        private final class_2960 id;
        private String name = "Unknown";
        private String description = "";
        private class_1799 icon = class_1799.field_8037;
        private int impact = 0;
        private int order = 0;
        private final List<Power> powers = new ArrayList<>();

        public Builder(class_2960 id) {
            this.id = id;
        }

        public Builder name(String n) { this.name = n; return this; }
        public Builder description(String d) { this.description = d; return this; }
        public Builder icon(class_1799 i) { this.icon = i; return this; }
        public Builder impact(int i) { this.impact = i; return this; }
        public Builder order(int o) { this.order = o; return this; }
        /**
         * Appends in call order and keeps duplicates, which sets the order getPowers returns.
         */
        public Builder power(Power p) { this.powers.add(p); return this; }

        /**
         * Each call returns a new Origin, but every Origin built from this Builder shares its one
         * power list.
         */
        public Origin build() {
            return new Origin(this);
        }
    }
}
