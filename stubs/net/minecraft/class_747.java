package net.minecraft;

// Stand-in for Minecraft's SimpleNamedScreenHandlerFactory (class_747): a factory and its title.
public record class_747(class_1270 base, class_2561 name) implements class_3908 {
    @Override public class_1703 method_17357(int syncId, class_1661 playerInventory, class_1657 player) {
        return base.method_17357(syncId, playerInventory, player);
    }

    @Override public class_2561 method_5476() { return name; }
}
