package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft's Screen (class_437): its size, buttons, key and wheel handling, and drawing.
public abstract class class_437 {
    private final class_2561 title;
    private final List<class_4185> children = new ArrayList<>();
    public class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;

    protected class_437(class_2561 title) { this.title = title; }

    public class_2561 method_25440() { return title; }

    /** Sets the screen up for the client at the window size, then runs its init. */
    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {}

    protected <T extends class_4185> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public List<class_4185> method_25396() { return children; }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4185 button : children) button.render(context, field_22793);
    }

    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) { return false; }

    /** Escape closes the screen where it may be closed. */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && method_25422()) {
            method_25419();
            return true;
        }
        return false;
    }

    public boolean method_25422() { return true; }

    public void method_25419() { field_22787.method_1507(null); }
}
