package net.minecraft;

import java.util.List;

// Stand-in for Minecraft's AttributeModifiersComponent (class_9285): the attribute modifiers an item gives when worn.
public record class_9285(List<class_9285.class_9287> comp_2393) {
    // Stand-in for AttributeModifiersComponent.Entry: one attribute and its modifier.
    public record class_9287(class_6880<class_1320> comp_2395, class_1322 comp_2396) {}
}
