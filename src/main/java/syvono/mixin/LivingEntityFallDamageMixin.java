package syvono.mixin;

import syvono.DnaAbilityManager;
import syvono.DnaType;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * DNA FALL DAMAGE CANCELLATION
 *
 * - SLIME DNA    Slime bounces on landing. Fall damage absorbed and redirected upward
 *                into a small bounce.
 * - CHICKEN DNA  Flap Flap Flap. Chicken does not take fall damage from any height.
 * - PHANTOM DNA  Phantom does not take fall damage from any height.
 * - ENDER DRAGON Massive wings do not take fall damage from any height.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityFallDamageMixin {

    /**
     * Injected at HEAD and cancellable, so setting a return value skips the vanilla fall damage
     * logic entirely.
     */
    @Inject(method = "handleFallDamage",
                    at = @At("HEAD"),
                    cancellable = true)
    private void dna_syringe$cancelFallDamage(double fallDistance, float damagePerDistance,
                                               class_1282 damageSource,
                                               CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309)(Object)this;

        if (!(self instanceof class_1657 player)) return;

        DnaType dna = DnaAbilityManager.getPlayerDna(player);

        // SLIME: absorbs fall damage and bounces like bouncing on slime blocks
        if (dna == DnaType.SLIME) {
            // Falls of 3 or less are absorbed without a bounce. A fall of 10 gives 6 and an upward
            // speed of 1.2. A fall of 20 caps at 10, so the speed is 2.0.
            if (fallDistance > 3) {
                double bounceHeight = Math.min(fallDistance * 0.6, 10.0); // capped at 10
                // Horizontal speed is kept and only the vertical speed is replaced.
                player.method_18800(player.method_18798().field_1352, bounceHeight * 0.2, player.method_18798().field_1350);
                // Marks the velocity as changed so the bounce takes effect for the player.
                player.field_6007 = true;
            }
            // Returns false for every slime fall, including those too short to bounce.
            cir.setReturnValue(false);
        }

        // CHICKEN / PHANTOM / ENDER DRAGON: immune to fall damage from any height
        if (dna == DnaType.CHICKEN || dna == DnaType.PHANTOM || dna == DnaType.ENDER_DRAGON) {
            // The slime branch and this branch cannot both match, since a player has only one DNA
            // type.
            cir.setReturnValue(false);
        }
    }
}
