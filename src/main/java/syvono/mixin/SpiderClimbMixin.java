package syvono.mixin;

import syvono.DnaAbilityManager;
import syvono.DnaType;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * DNA WALL CLIMBING
 *
 * Spider DNA grants the player the ability to climb up walls
 * (like the Spider mob: climbing while in contact with a wall).
 */
@Mixin(class_1309.class)
public abstract class SpiderClimbMixin {

    /**
     * Only forces climbing on. Otherwise it returns normally, so ladders and vines still work
     * through vanilla.
     */
    @Inject(method = "isClimbing", at = @At("HEAD"), cancellable = true)
    private void dna_syringe$spiderClimb(CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309)(Object)this;

        // Non-player entities keep vanilla behaviour.
        if (!(self instanceof class_1657 player)) return;

        DnaType dna = DnaAbilityManager.getPlayerDna(player);
        if (dna != DnaType.SPIDER) return;

        // Climbing as long as in contact with a wall (horizontal collision)
        if (player.field_5976) {
            // True only while the player is pressed against a wall. Leaving the wall ends the
            // climb on the next check.
            cir.setReturnValue(true);
        }
    }
}
