/*
 * Mixes tag types freely, unlike Minecraft's NbtList, which holds one element type.
 */
package net.minecraft;

import java.util.ArrayList;

// Stand-in for Minecraft's NbtList (class_2499): a list of tags.
public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    @Override public byte method_10711() { return 9; }

    @Override public class_2499 method_10707() {
        class_2499 copy = new class_2499();
        forEach(tag -> copy.add(tag.method_10707()));
        return copy;
    }

    public class_2487 method_10602(int index) {
        return index >= 0 && index < size() && get(index) instanceof class_2487 c ? c : new class_2487();
    }
}
