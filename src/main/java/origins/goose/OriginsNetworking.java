package origins.goose;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * The mod's payloads: the client's origin choice and power key uses, and the server's request to
 * open the selection screen.
 */
public class OriginsNetworking {

    /** Client to server: the chosen origin's id. */
    public record ChooseOriginPayload(String originId) implements class_8710 {
        public static final class_8710.class_9154<ChooseOriginPayload> TYPE = new class_8710.class_9154<>(OriginsQuilt.id("choose_origin"));
        public static final class_9139<class_9129, ChooseOriginPayload> CODEC =
                class_9139.method_56434(class_9135.field_48554, ChooseOriginPayload::originId, ChooseOriginPayload::new);

        @Override
        public class_8710.class_9154<ChooseOriginPayload> method_56479() { return TYPE; }
    }

    /** Client to server: the simple class name of the power to use. */
    public record UsePowerPayload(String powerName) implements class_8710 {
        public static final class_8710.class_9154<UsePowerPayload> TYPE = new class_8710.class_9154<>(OriginsQuilt.id("use_power"));
        public static final class_9139<class_9129, UsePowerPayload> CODEC =
                class_9139.method_56434(class_9135.field_48554, UsePowerPayload::powerName, UsePowerPayload::new);

        @Override
        public class_8710.class_9154<UsePowerPayload> method_56479() { return TYPE; }
    }

    /** Server to client: open the origin selection screen. */
    public record OpenSelectionPayload() implements class_8710 {
        public static final OpenSelectionPayload INSTANCE = new OpenSelectionPayload();
        public static final class_8710.class_9154<OpenSelectionPayload> TYPE = new class_8710.class_9154<>(OriginsQuilt.id("open_selection"));
        public static final class_9139<class_9129, OpenSelectionPayload> CODEC = class_9139.method_56431(INSTANCE);

        @Override
        public class_8710.class_9154<OpenSelectionPayload> method_56479() { return TYPE; }
    }

    public static void register() {
        PayloadTypeRegistry.playC2S().register(ChooseOriginPayload.TYPE, ChooseOriginPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(UsePowerPayload.TYPE, UsePowerPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(OpenSelectionPayload.TYPE, OpenSelectionPayload.CODEC);

        // An id that doesn't parse or isn't registered is ignored.
        ServerPlayNetworking.registerGlobalReceiver(ChooseOriginPayload.TYPE, (payload, context) -> {
            class_2960 id = class_2960.method_12829(payload.originId());
            Origin origin = id != null ? OriginRegistry.getOrigin(id) : null;
            if (origin != null) {
                OriginsQuilt.applyOrigin(context.player(), origin);
            }
        });

        // Only the first power whose class has the sent simple name is used.
        ServerPlayNetworking.registerGlobalReceiver(UsePowerPayload.TYPE, (payload, context) -> {
            class_3222 player = context.player();
            Origin origin = PlayerOrigin.getOrigin(player);
            if (origin == null) return;
            for (Power power : origin.getPowers()) {
                if (power.getClass().getSimpleName().equals(payload.powerName())) {
                    power.use(player);
                    return;
                }
            }
        });
    }

    public static void sendOpenSelection(class_3222 player) {
        ServerPlayNetworking.send(player, OpenSelectionPayload.INSTANCE);
    }
}
