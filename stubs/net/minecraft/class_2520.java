package net.minecraft;

// Stand-in for Minecraft's NbtElement (class_2520): a tag with a type id (1 byte, 8 string, 9 list, 10 compound).
public interface class_2520 {
    byte method_10711();

    class_2520 method_10707();
}
