/*
 * Changes how players take and deal damage, and when they count as climbing, according to their
 * origin powers and traits. Incoming damage is rescaled before the rest of hurt runs. On-hit
 * effects are added after a hurt call that returned true with a server player as attacker. The
 * climbable check can be forced true. Each hook leaves the vanilla result unchanged unless a
 * server player with the matching power or trait is involved.
 */
package origins.goose.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_3222;
import net.minecraft.class_8103;
import net.minecraft.class_8111;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import origins.goose.ClimbingPower;
import origins.goose.FireImmunityPower;
import origins.goose.PlayerOrigin;
import origins.goose.SimpleTraitPower;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

	// --- Damage modification ---

	@ModifyVariable(method = "hurt", at = @At("HEAD"), argsOnly = true, ordinal = 0)
	private float originsModifyDamage(float amount, class_1282 source) {
		class_1309 self = (class_1309) (Object) this;
		if (!(self instanceof class_3222 player))
			return amount;

		// Fire Immunity
		if (PlayerOrigin.hasPower(player, FireImmunityPower.class)) {
			if (source.method_48789(class_8103.field_42246))
				return 0;
		}

		// Fall Immunity / Bouncy
		if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.NO_FALL_DAMAGE)) {
			if (source.method_49708(class_8111.field_42345))
				return 0;
		}
		if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.BOUNCY)) {
			if (source.method_49708(class_8111.field_42345))
				return 0;
		}

		// Brittle Bones
		if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.BRITTLE_BONES)) {
			// Either of the two damage types is raised by half: 4 damage becomes 4 + 2 = 6.
			if (source.method_49708(class_8111.field_42345) || source.method_49708(class_8111.field_42346))
				return amount + (amount * 0.5f);
		}

		// Fire Weakness
		if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.FIRE_WEAKNESS)) {
			if (source.method_48789(class_8103.field_42246))
				return amount + (amount * 0.5f);
		}

		return amount;
	}

	// --- Post-damage effects ---

	@Inject(method = "hurt", at = @At("TAIL"))
	private void originsPostDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
		class_1309 self = (class_1309) (Object) this;
		// A hit that dealt no damage, such as one a shield blocked, adds no effects.
		if (!cir.getReturnValue())
			return;
		// Effects depend on the player credited as the source's attacker, while the entity
		// receiving them can be any living entity.
		if (!(source.method_5529() instanceof class_3222 player))
			return;

		// Poison Touch
		if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.POISON_TOUCH)) {
			if (source.method_49708(class_8111.field_42320) || source.method_49708(class_8111.field_42360)) {
				// 100 ticks is five seconds at the game's 20 ticks per second, at amplifier 0.
				self.method_6092(new class_1293(
						class_1294.field_5899, 100, 0, false, true, true));
			}
		}

		// Freeze Touch - only on critical-style hits
		if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.FREEZE_TOUCH)) {
			if ((source.method_49708(class_8111.field_42320) || source.method_49708(class_8111.field_42360))
					&& player.field_6017 > 0) {
				// Along with a positive fall distance, the attacker must be in the air, not
				// climbing, not in water and without the checked status effect.
				if (!player.method_24828() && !player.method_6101() && !player.method_5799()
						&& !player.method_6059(class_1294.field_5919)) {
					self.method_6092(new class_1293(
							class_1294.field_5909, 60, 1, false, true, true));
					// Adds 100 to the target's current frozen-tick count, so repeated qualifying
					// hits build up.
					self.method_32317(self.method_32312() + 100);
				}
			}
		}

		// Life Steal
		if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.LIFE_STEAL)) {
			if (source.method_49708(class_8111.field_42320) || source.method_49708(class_8111.field_42360)) {
				// Heals one point only while below maximum health, so a player at full health
				// gains nothing.
				if (player.method_6032() < player.method_6063()) {
					player.method_6025(1.0f);
				}
			}
		}
	}

	// --- Climbing ---

	@Inject(method = "onClimbable", at = @At("HEAD"), cancellable = true)
	private void originsClimbing(CallbackInfoReturnable<Boolean> cir) {
		class_1309 self = (class_1309) (Object) this;
		if (!(self instanceof class_3222 player))
			return;

		if (PlayerOrigin.hasPower(player, ClimbingPower.class)) {
			// Forced true only while climbing is switched on for this player's UUID and the player
			// is pushing into a wall horizontally. Otherwise the vanilla check decides.
			if (ClimbingPower.isClimbingActive(player.method_5667()) && player.field_5976) {
				cir.setReturnValue(true);
			}
		}
	}
}
