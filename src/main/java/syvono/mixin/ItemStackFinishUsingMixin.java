/*
 * Hooks the head of finishUsing so that, when the stack matches class_1802.field_8766 and the user
 * is a player with active DNA, that player's DNA is cleared. The player is then sent a message
 * naming the removed type, and a sound plays at their position. The original finishUsing still
 * runs afterwards, because the hook never sets a return value.
 */
package syvono.mixin;

import syvono.DnaAbilityManager;
import syvono.DnaType;

import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemStackFinishUsingMixin {

    @Inject(method = "finishUsing", at = @At("HEAD"))
    private void dna_syringe$purgeDnaOnSuspiciousStew(class_1937 world, class_1309 user,
                                                       CallbackInfoReturnable<class_1799> cir) {
        class_1799 self = (class_1799)(Object)this;

        // Each guard returns early and leaves the call untouched, so the purge happens only when
        // all four checks pass.
        if (world.field_9236) return;
        if (!self.method_31574(class_1802.field_8766)) return;
        if (!(user instanceof class_1657 player)) return;
        if (!DnaAbilityManager.hasActiveDna(player)) return;

        // The type is read before clearing so that the message can still name the DNA that was
        // removed.
        DnaType previous = DnaAbilityManager.getPlayerDna(player);
        DnaAbilityManager.clearPlayerDna(player);

        player.method_7353(
                class_2561.method_43470("Suspicious stew purged " + previous.getDisplayName() + " DNA")
                        .method_27692(class_124.field_1054), true
        );
        // A null first argument is passed, and the sound plays at the player's x, y and z with
        // volume 0.8 and pitch 1.3.
        world.method_60511(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_20613, class_3419.field_15248, 0.8f, 1.3f);
    }
}
