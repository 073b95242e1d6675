package origins.goose;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1282;
import net.minecraft.class_8111;

class CommandTest extends GameTest {
    @Test
    void smoke() {
        as("blazeborn");
        float before = player.method_6032();
        player.method_5643(new class_1282(class_8111.field_42337, null), 4);
        assertEquals(before, player.method_6032());
        run("origin list");
    }
}
