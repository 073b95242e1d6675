package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft's KeyBinding (class_304): a named key that counts its presses.
public class class_304 {
    private static final List<class_304> REGISTERED = new ArrayList<>();
    private final String translationKey;
    private final int code;
    private final String category;
    private int timesPressed;

    /**
     * Unlike Minecraft's constructor, this one does not record the binding, so presses reach it
     * only after register.
     */
    public class_304(String translationKey, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
    }

    public String method_1431() { return translationKey; }
    public String method_1423() { return category; }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public static class_304 register(class_304 binding) {
        REGISTERED.add(binding);
        return binding;
    }

    static void press(int code) {
        for (class_304 binding : REGISTERED) if (binding.code == code) binding.timesPressed++;
    }

    static void releaseAll() { REGISTERED.forEach(b -> b.timesPressed = 0); }
}
