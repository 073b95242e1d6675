package origins.goose.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import origins.goose.OriginsNetworking;

public class OriginsQuiltClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		// Receive the open-selection signal from the server.
		// Sets a flag that the tick handler picks up once in-world.
		ClientPlayNetworking.registerGlobalReceiver(
			OriginsNetworking.OpenSelectionPayload.TYPE,
			(payload, context) -> context.client().execute(() -> {
				OriginsKeybinds.markNeedsOriginScreen();
			})
		);

		// Also installs the tick handler that acts on that flag.
		OriginsKeybinds.registerKeybinds();
	}
}
