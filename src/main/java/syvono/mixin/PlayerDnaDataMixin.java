package syvono.mixin;

import syvono.DnaAbilityManager;

import net.minecraft.class_1657;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Writes the player's DNA with the player's saved data and reads it back when the player joins.
 */
@Mixin(class_1657.class)
public abstract class PlayerDnaDataMixin {

    @Inject(method = "writeCustomDataToNbt", at = @At("TAIL"))
    private void dna_syringe$saveDna(class_2487 nbt, CallbackInfo ci) {
        DnaAbilityManager.savePlayerData((class_1657)(Object)this, nbt);
    }

    @Inject(method = "readCustomDataFromNbt", at = @At("TAIL"))
    private void dna_syringe$loadDna(class_2487 nbt, CallbackInfo ci) {
        DnaAbilityManager.loadPlayerData((class_1657)(Object)this, nbt);
    }
}
