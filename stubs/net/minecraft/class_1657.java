package net.minecraft;

// Stand-in for Minecraft's PlayerEntity (class_1657): hunger, abilities, inventory and the attack.
public abstract class class_1657 extends class_1309 {
    private final class_1702 hunger = new class_1702();
    private final class_1656 abilities = new class_1656();
    private final class_1661 inventory = new class_1661(this);

    protected class_1657(class_1937 world) {
        super(world);
        addAttribute(class_5134.field_47759);
        addAttribute(class_5134.field_47758);
    }

    public class_1702 method_7344() { return hunger; }
    public class_1656 method_31549() { return abilities; }
    public class_1661 method_31548() { return inventory; }

    public abstract boolean method_7337();
    public abstract boolean method_7325();
    public abstract void method_7353(class_2561 message, boolean overlay);
    public abstract void method_7355();

    /** Throws the stack into the world as an item entity at the player's feet. */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(world, method_23317(), method_23318(), method_23321(), stack);
        world.method_8649(item);
        return item;
    }

    /** Hurts the target with a player attack worth the attack damage attribute. */
    public void method_7324(class_1297 target) {
        if (target instanceof class_1309 living) {
            living.method_5643(method_48923().method_48802(this), (float) method_5996(class_5134.field_23721).method_6194());
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        hunger.update();
    }
}
