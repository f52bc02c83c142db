package syvono.mixin;

import syvono.DnaAbilityManager;
import syvono.DnaType;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * DNA JUMP BOOST
 *
 * - FROG DNA   Frog adds extra upward velocity to the jump.
 * - SLIME DNA  Slime simulates a slime block bounce.
 * - RABBIT DNA Rabbit adds extra upward velocity to the jump.
 * - SHEEP DNA  Jumping on certain ground blocks at night skips to morning.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityJumpMixin {

    @Unique
    private int dna_syringe$crouchTicks = 0;

    /**
     * Injected at TAIL, so these boosts add to the vertical speed vanilla has already set for the
     * jump.
     */
    @Inject(method = "jump", at = @At("TAIL"))
    private void dna_syringe$boostJump(CallbackInfo ci) {
        class_1309 self = (class_1309)(Object)this;

        if (!(self instanceof class_1657 player)) return;

        DnaType dna = DnaAbilityManager.getPlayerDna(player);

        // FROG: +0.5 vertical velocity
        if (dna == DnaType.FROG) {
            // Added, not set, so the boost stacks on the normal jump speed.
            player.method_5762(0, 0.5, 0);
            player.field_6007 = true;
        }

        // SLIME: simulate slime block bounce
        if (dna == DnaType.SLIME) {
            player.method_5762(0, 0.3, 0);
            player.field_6007 = true;
        }

        // RABBIT: extra vertical jump height (+0.4 velocity)
        if (dna == DnaType.RABBIT) {
            player.method_5762(0, 0.4, 0);
            player.field_6007 = true;
        }

        // SHEEP: jumping on one of these ground blocks while it is not day
        // sets the time to morning
        if (dna == DnaType.SHEEP) {
            class_1937 world = player.method_37908();
            // Only on the server and only while it is not day, so repeated jumps in daytime do
            // nothing.
            if (!world.field_9236 && !world.method_8530()) {
                // Checks the block under the player's feet, not the block they stand in.
                class_2338 posBelow = player.method_24515().method_10074();
                class_2680 stateBelow = world.method_8320(posBelow);
                if (stateBelow.method_27852(class_2246.field_10620)
                        || stateBelow.method_27852(class_2246.field_10020)
                        || stateBelow.method_27852(class_2246.field_10299)
                        || stateBelow.method_27852(class_2246.field_10319)
                        || stateBelow.method_27852(class_2246.field_10132)
                        || stateBelow.method_27852(class_2246.field_10144)
                        || stateBelow.method_27852(class_2246.field_37565)
                        || stateBelow.method_27852(class_2246.field_40290)
                        || stateBelow.method_27852(class_2246.field_22132)
                        || stateBelow.method_27852(class_2246.field_22133)) {
                    // Time can be changed only through the server world. Per the comment above,
                    // 1000 is morning.
                    if (world instanceof class_3218 serverWorld) {
                        serverWorld.method_29199(1000L);
                    }
                }
            }
        }
    }
}
