package net.minecraft;

// Stand-in for Minecraft's DataComponentTypes (class_9334): attribute modifiers (not saved), custom data and custom name.
public final class class_9334 {
    public static final class_9331<class_9285> field_49636 = new class_9331<>("attribute_modifiers", null, null);
    public static final class_9331<class_9279> field_49628 = new class_9331<>("custom_data",
            data -> data.method_57461(), tag -> new class_9279(((class_2487) tag).method_10553()));
    public static final class_9331<class_2561> field_49631 = new class_9331<>("custom_name",
            text -> { class_2487 tag = new class_2487(); tag.method_10582("text", text.getString()); return tag; },
            tag -> class_2561.method_43470(((class_2487) tag).method_10558("text")));
}
