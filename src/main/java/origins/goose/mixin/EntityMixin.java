/*
 * Runs at the end of every entity tick and, for creepers on the server, adds horizontal velocity
 * away from each nearby player that has the Creeper Fear trait.
 */
package origins.goose.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1548;
import net.minecraft.class_243;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import origins.goose.PlayerOrigin;
import origins.goose.SimpleTraitPower;

@Mixin(class_1297.class)
public abstract class EntityMixin {

	// Creepers are pushed away from nearby players with Creeper Fear
	@Inject(method = "tick", at = @At("TAIL"))
	private void originsCreeperFear(CallbackInfo ci) {
		class_1297 self = (class_1297) (Object) this;
		if (!(self instanceof class_1548 creeper))
			return;
		if (creeper.method_37908().method_8608())
			return;

		for (class_3222 player : creeper.method_37908().method_18467(
				class_3222.class, creeper.method_5829().method_1014(6.0))) {
			if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.CREEPER_FEAR)) {
				// The vector points from the player to the creeper and is scaled to length 0.15,
				// so a player 3 blocks away along +x gives (-0.15, 0, 0). The vertical part is
				// dropped on the next line, and several players with the trait each add their own
				// push.
				class_243 diff = creeper.method_19538().method_1020(player.method_19538()).method_1029().method_1021(0.15);
				creeper.method_18799(creeper.method_18798().method_1031(diff.field_1352, 0, diff.field_1350));
			}
		}
	}
}
