package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft's TextRenderer (class_327): every character is 6 pixels wide; colour codes take none.
public class class_327 {
    public int method_1727(String text) { return 6 * text.replaceAll("§.", "").length(); }

    public int method_27525(class_2561 text) { return method_1727(text.getString()); }

    /** Wraps the text at spaces into lines no wider than the width. */
    public List<class_5481> method_1728(class_2561 text, int width) {
        List<class_5481> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String word : text.getString().split(" ")) {
            if (line.length() > 0 && method_1727(line + " " + word) > width) {
                lines.add(new class_5481(line.toString()));
                line.setLength(0);
            }
            line.append(line.length() > 0 ? " " : "").append(word);
        }
        if (line.length() > 0) lines.add(new class_5481(line.toString()));
        return lines;
    }
}
