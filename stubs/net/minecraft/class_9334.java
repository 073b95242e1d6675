package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for Minecraft's DataComponentTypes (class_9334): attribute modifiers (not saved), custom data, custom name
// and enchantments (level by enchantment, saved under the enchantment's id, so only with the enchantment registry).
public final class class_9334 {
    /**
     * The game saves this component too; here it has no tag form.
     */
    public static final class_9331<class_9285> field_49636 = new class_9331<>("attribute_modifiers", null, null);
    public static final class_9331<class_9279> field_49628 = new class_9331<>("custom_data",
            (registries, data) -> data.method_57461(), (registries, tag) -> new class_9279(((class_2487) tag).method_10553()));
    public static final class_9331<class_2561> field_49631 = new class_9331<>("custom_name",
            (registries, text) -> { class_2487 tag = new class_2487(); tag.method_10582("text", text.getString()); return tag; },
            (registries, tag) -> class_2561.method_43470(((class_2487) tag).method_10558("text")));
    /**
     * The game's enchantments component is ItemEnchantmentsComponent, saved with integer levels;
     * this one is a bare map with levels saved as strings.
     */
    public static final class_9331<Map<class_1887, Integer>> field_49633 = new class_9331<>("enchantments",
            (registries, levels) -> {
                class_2487 tag = new class_2487();
                levels.forEach((enchantment, level) -> tag.method_10582(registries.idOf(enchantment)
                        .orElseThrow(() -> new IllegalStateException("Can't access the enchantment registry")).toString(), level.toString()));
                return tag;
            },
            (registries, tag) -> {
                Map<class_1887, Integer> levels = new LinkedHashMap<>();
                for (String id : ((class_2487) tag).method_10541()) {
                    levels.put(registries.find(class_1887.class, class_2960.method_12829(id))
                            .orElseThrow(() -> new IllegalStateException("Unknown enchantment " + id)), Integer.parseInt(((class_2487) tag).method_10558(id)));
                }
                return levels;
            });
}
