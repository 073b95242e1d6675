package net.minecraft;

// Stand-in for Minecraft's PlayerInventory (class_1661): the 36 main slots (armor is kept as equipment).
public class class_1661 extends class_1277 {
    private final class_1657 player;

    public class_1661(class_1657 player) {
        super(36);
        this.player = player;
    }

    /** Puts the stack in the first empty slot, or drops it when there is none. */
    public void method_7398(class_1799 stack) {
        for (int i = 0; i < method_5439(); i++) {
            if (method_5438(i).method_7960()) {
                method_5447(i, stack);
                return;
            }
        }
        player.method_7328(stack, false);
    }
}
