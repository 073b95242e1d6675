package net.minecraft;

// Stand-in for Minecraft's ProjectileEntity (class_1676): an owner and a velocity; it does not fly.
public abstract class class_1676 extends class_1297 {
    protected class_1676(class_1937 world, class_1297 owner) {
        super(world);
        if (owner != null) method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
    }

    /** Sets the velocity along the direction at the speed (divergence ignored). */
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        method_18799(new class_243(x, y, z).method_1029().method_1021(speed));
    }

    /** Sets the velocity along the shooter's pitch and yaw. */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        class_243 dir = direction(pitch, yaw);
        method_7485(dir.field_1352, dir.field_1351, dir.field_1350, speed, divergence);
    }

    @Override protected void method_5652(class_2487 nbt) {}
    @Override protected void method_5749(class_2487 nbt) {}
}
