/*
 * Centres a fixed 260 by 220 panel in the current screen size, puts a Close button just below it,
 * and sends a use request for MaceMetaPower from init. Render paints a dim full-screen backdrop, a
 * framed window and a centred title, then draws the widgets over them.
 */
package origins.goose.client;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import origins.goose.MaceMetaPower;
import origins.goose.OriginsNetworking;

/**
 * The MaceMeta admin panel. Opening it uses MaceMetaPower on the server.
 */
public class MaceMetaScreen extends class_437 {

    private static final int WINDOW_WIDTH  = 260;
    private static final int WINDOW_HEIGHT = 220;

    public MaceMetaScreen() {
        super(class_2561.method_43470("MaceMeta Panel"));
    }

    @Override
    protected void method_25426() {
        // Integer division centres the window. On a 427-wide screen, (427 - 260) / 2 gives x = 83.
        int wx = (this.field_22789 - WINDOW_WIDTH)  / 2;
        int wy = (this.field_22790 - WINDOW_HEIGHT) / 2;

        // The button is 100 wide and shifted left by half that width. It sits 4 pixels below the
        // window, outside the drawn frame.
        method_37063(class_4185.method_46430(class_2561.method_43470("Close"), btn -> method_25419())
            .method_46434(wx + WINDOW_WIDTH / 2 - 50, wy + WINDOW_HEIGHT + 4, 100, 20)
            .method_46431());

        // This is sent each time the method runs, so running it again sends another request. The
        // server matches the request against the simple class name.
        ClientPlayNetworking.send(new OriginsNetworking.UsePowerPayload(MaceMetaPower.class.getSimpleName()));
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        graphics.method_25294(0, 0, this.field_22789, this.field_22790, 0xC0101010);

        int wx = (this.field_22789 - WINDOW_WIDTH)  / 2;
        int wy = (this.field_22790 - WINDOW_HEIGHT) / 2;

        // Same window as the display screen: border, body, accent strip.
        graphics.method_25294(wx - 2, wy - 2, wx + WINDOW_WIDTH + 2, wy + WINDOW_HEIGHT + 2, 0xFF2A2A40);
        graphics.method_25294(wx,     wy,     wx + WINDOW_WIDTH,     wy + WINDOW_HEIGHT,     0xFF0E0E1A);
        graphics.method_25294(wx,     wy,     wx + WINDOW_WIDTH,     wy + 2,                 0xFFBC3C3C);

        class_2561 title = method_25440();
        // The title's x is the window centre minus half the title's pixel width.
        graphics.method_27535(field_22793, title, wx + WINDOW_WIDTH / 2 - field_22793.method_27525(title) / 2, wy + 8, 0xFFFFFFFF);

        // super runs last so the Close button is drawn on top of the panel.
        super.method_25394(graphics, mouseX, mouseY, delta);
    }
}
