package net.minecraft;

// Stand-in for Minecraft's BlockState (class_2680): a block's state, without properties.
public class class_2680 {
    private final class_2248 block;
    private final boolean air;
    private final boolean solid;

    class_2680(class_2248 block, boolean air, boolean solid) {
        this.block = block;
        this.air = air;
        this.solid = solid;
    }

    public class_2248 method_26204() { return block; }
    public boolean method_27852(class_2248 block) { return this.block == block; }
    public boolean method_26215() { return air; }
    public boolean method_26225() { return solid; }

    @Override public String toString() { return block.toString(); }
}
