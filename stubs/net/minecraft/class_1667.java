package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft's ArrowEntity (class_1667): an arrow and the effects it carries.
public class class_1667 extends class_1676 {
    public final List<class_1293> effects = new ArrayList<>();

    public class_1667(class_1937 world, class_1309 owner, class_1799 stack, class_1799 shotFrom) { super(world, owner); }

    public void method_7463(class_1293 effect) { effects.add(effect); }
}
