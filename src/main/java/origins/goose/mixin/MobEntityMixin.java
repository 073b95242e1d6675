/*
 * Stops three mob types from targeting a server player with the Mob Passive trait by cancelling
 * setTarget. The exception is when that player hurt the mob within the last 200 ticks.
 */
package origins.goose.mixin;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1547;
import net.minecraft.class_1628;
import net.minecraft.class_1642;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import origins.goose.PlayerOrigin;
import origins.goose.SimpleTraitPower;

@Mixin(class_1308.class)
public abstract class MobEntityMixin {

	@Inject(method = "setTarget", at = @At("HEAD"), cancellable = true)
	private void originsOnSetTarget(class_1309 target, CallbackInfo ci) {
		// A null target clears the current target, so it is always let through.
		if (target == null)
			return;
		if (!(target instanceof class_3222 player))
			return;

		class_1308 mob = (class_1308) (Object) this;

		// Mob Passive - only these mob types ignore the player
		boolean isPassiveMob =
				mob instanceof class_1642
						|| mob instanceof class_1547
						|| mob instanceof class_1628;

		if (!isPassiveMob)
			return;

		if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.MOB_PASSIVE)) {
			// Check exceptions
			if (mob.method_6065() == player && mob.method_6117() > 0) {
				// Mob age minus the tick it was last hurt. If it was hurt at age 1000, retargeting
				// at 1150 gives 150 and is allowed. At 1250 the gap is 250, so the call is
				// cancelled.
				int ticksSinceHurt = mob.field_6012 - mob.method_6117();
				if (ticksSinceHurt < 200) {
					return; // Allow targeting for 10s after being attacked
				}
			}
			ci.cancel();
		}
	}
}
