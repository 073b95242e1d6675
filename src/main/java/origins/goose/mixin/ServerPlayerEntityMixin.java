/*
 * Keeps each server player's origin attachment inside the player's own save data. Saving writes it
 * as a nested compound under one key, and loading reads it back from the same key when present.
 * Both directions pass the same player-derived value from method_56673 to the attachment.
 */
package origins.goose.mixin;

import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import origins.goose.OriginAttachment;
import origins.goose.OriginsQuilt;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin {

	@Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
	private void originsSaveData(class_2487 compound, CallbackInfo ci) {
		class_3222 player = (class_3222) (Object) this;
		// Errors are logged and not rethrown, so a failure here does not stop the rest of the
		// player's save.
		try {
			OriginAttachment attachment = OriginAttachment.get(player);
			class_2487 nbt = attachment.writeToNbt(player.method_56673());
			compound.method_10566("originsquilt_data", nbt);
		} catch (Exception e) {
			OriginsQuilt.LOGGER.error("Failed to save origin data for {}", player.method_5477().getString(), e);
		}
	}

	@Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
	private void originsLoadData(class_2487 compound, CallbackInfo ci) {
		class_3222 player = (class_3222) (Object) this;
		try {
			// Without the key, the attachment is left as OriginAttachment.get returned it.
			if (compound.method_10545("originsquilt_data")) {
				class_2487 nbt = compound.method_10562("originsquilt_data");
				OriginAttachment attachment = OriginAttachment.get(player);
				attachment.readFromNbt(nbt, player.method_56673());
			}
		} catch (Exception e) {
			OriginsQuilt.LOGGER.error("Failed to load origin data for {}", player.method_5477().getString(), e);
		}
	}
}
