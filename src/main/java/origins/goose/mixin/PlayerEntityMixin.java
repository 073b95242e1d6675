package origins.goose.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import origins.goose.PlayerOrigin;
import origins.goose.SimpleTraitPower;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {

	/**
	 * This runs before the normal attack logic.
	 */
	@Inject(method = "attack", at = @At("HEAD"))
	private void originsOnAttack(class_1297 target, CallbackInfo ci) {
		class_1657 self = (class_1657) (Object) this;
		if (!(self instanceof class_3222 player))
			return;
		if (!(target instanceof class_1309 living))
			return;

		class_3218 world = (class_3218) player.method_37908();

		// Burning Wrath
		if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.BURNING_WRATH)) {
			if (player.method_5809()) {
				// Each bonus is a separate damage call, so both can land on one swing: 3 plus 4
				// extra. Clearing the hurt cooldown after each lets the next hit deal its full damage.
				living.method_5643(player.method_48923().method_48802(player), 3.0f);
				living.field_6008 = 0;
			}
		}

		// Aerial Combatant
		if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.AERIAL_COMBATANT)) {
			if (player.method_6128()) {
				living.method_5643(player.method_48923().method_48802(player), 4.0f);
				living.field_6008 = 0;
			}
		}

		// Master of Webs - place cobweb at hit location
		if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.MASTER_OF_WEBS)) {
			class_2338 targetPos = target.method_24515();
			// A web is placed only when the block state at the target's position passes the
			// method_26215 check.
			if (world.method_8320(targetPos).method_26215()) {
				world.method_8501(targetPos, class_2246.field_10343.method_9564());
			}
		}
	}
}
