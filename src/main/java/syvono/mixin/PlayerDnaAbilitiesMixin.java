/*
 * Gives players ongoing DNA abilities through two hooks on the player class. The tick hook reads
 * the player's DnaType on every tick and skips NONE. Otherwise it advances a per-player counter
 * that paces the work: effects and flight every 20 counted ticks, enderman water damage and the
 * creeper check every 10, and the goat ram on every sprinting tick. The attack hook fills an empty
 * syringe from the target and, for ZOMBIE DNA, replaces the target with a new zombie.
 */
package syvono.mixin;

import syvono.DnaAbilityManager;
import syvono.DnaStealingSyringe;
import syvono.DnaType;
import syvono.item.DnaStealingSyringeItem;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerDnaAbilitiesMixin {

    /**
     * Counts only ticks on which the player has a DNA type, and is only ever incremented here. A
     * type gained mid-count therefore starts at whatever phase the counter has reached.
     */
    @Unique
    private int dna_syringe$tickCounter = 0;

    @Inject(method = "tick", at = @At("HEAD"))
    private void dna_syringe$onTick(CallbackInfo ci) {
        class_1657 player = (class_1657)(Object)this;
        class_1937 world = player.method_37908();
        DnaType dna = DnaAbilityManager.getPlayerDna(player);

        if (dna == DnaType.NONE) return;

        dna_syringe$tickCounter++;

        // Effects last 40 ticks but are reapplied every 20, so each refresh lands with about 20
        // ticks left. An effect applied at count 20 would end at 60, exactly when the count-60
        // refresh renews it, so it does not lapse while the type stays. Every effect in this
        // switch is built with false, false; the pufferfish poison below is not.
        if (dna_syringe$tickCounter % 20 == 0) {
            switch (dna) {

                // CHICKEN: Slow falling (slow descent while falling)
                case CHICKEN -> player.method_6092(
                    new class_1293(class_1294.field_5906, 40, 0, false, false));

                // RABBIT: Speed
                case RABBIT -> player.method_6092(
                    new class_1293(class_1294.field_5904, 40, 4, false, false));

                // BLAZE: Fire resistance + flight
                case BLAZE -> {
                    player.method_6092(
                        new class_1293(class_1294.field_5918, 40, 0, false, false));
                    // Flight is switched on, and method_7355 called, only while field_7478 is
                    // still false, so this runs once rather than every 20 ticks; GHAST and WITHER
                    // use the same guard.
                    if (!player.method_31549().field_7478) {
                        player.method_31549().field_7478 = true;
                        player.method_7355();
                    }
                }

                // GHAST / WITHER: Flight
                case GHAST, WITHER -> {
                    if (!player.method_31549().field_7478) {
                        player.method_31549().field_7478 = true;
                        player.method_7355();
                    }
                }

                // BREEZE: Speed
                case BREEZE -> {
                    // Amplifier 1 here, against 4 for RABBIT, so the breeze speed boost is far
                    // weaker.
                    player.method_6092(
                        new class_1293(class_1294.field_5904, 40, 1, false, false));
                }

                // WARDEN: Blindness for the player, nearby mobs glow
                case WARDEN -> {
                    player.method_6092(
                        new class_1293(class_1294.field_5919, 40, 0, false, false));

                    // The blindness applies whatever field_9236 is, but the glow search runs only
                    // when it is false. That search covers a box grown by 25 in each direction and
                    // skips the player and every other player.
                    if (!world.field_9236) {
                        world.method_8390(class_1309.class,
                                player.method_5829().method_1014(25),
                                e -> e != player && !(e instanceof class_1657))
                            .forEach(e -> e.method_6092(
                                new class_1293(class_1294.field_5912, 40, 0, false, false)));
                    }
                }

                // SQUID: Water Breathing
                case SQUID -> {
                    player.method_6092(
                        new class_1293(class_1294.field_5923, 40, 0, false, false));
                }

                // TURTLE: Resistance
                case TURTLE -> player.method_6092(
                    new class_1293(class_1294.field_5907, 40, 3, false, false));

                // STRIDER: Fire Resistance (immune to lava)
                case STRIDER -> player.method_6092(
                    new class_1293(class_1294.field_5918, 40, 0, false, false));

                // PHANTOM / ENDER DRAGON: Slow falling (gliding simulated)
                case PHANTOM, ENDER_DRAGON -> player.method_6092(
                    new class_1293(class_1294.field_5906, 40, 0, false, false));
            }
        }

        // ENDERMAN: Takes damage in water
        if (dna == DnaType.ENDERMAN && player.method_5799() && !world.field_9236) {
            // The water check runs every tick, but damage lands only on counts divisible by 10:
            // 2.0 each time, so 4.0 per 20 ticks.
            if (dna_syringe$tickCounter % 10 == 0 && world instanceof class_3218 serverWorld) {
                player.method_64397(serverWorld, player.method_48923().method_48824(), 2.0f);
            }
        }

        // PUFFERFISH: Poisons entities touching the player
        if (dna == DnaType.PUFFERFISH && !world.field_9236) {
            if (dna_syringe$tickCounter % 20 == 0) {
                // This search excludes only the player itself, so other players inside the box
                // grown by 1.0 are poisoned too. The 200-tick poison is reapplied every 20 ticks
                // and stays topped up while they stay in contact.
                world.method_8390(class_1309.class,
                        player.method_5829().method_1014(1.0),
                        e -> e != player)
                    .forEach(e -> e.method_6092(
                        new class_1293(class_1294.field_5899, 200, 1)));
            }
        }

        // CREEPER: Explodes near mobs
        if (dna == DnaType.CREEPER && !world.field_9236) {
            if (dna_syringe$tickCounter % 10 == 0) {
                // Only non-player living entities within the box grown by 2.0 trigger the blast,
                // and the check runs on counts divisible by 10.
                boolean nearMobs = !world.method_8390(class_1309.class,
                        player.method_5829().method_1014(2.0),
                        e -> e != player && !(e instanceof class_1657))
                    .isEmpty();
                if (nearMobs) {
                    // Explodes with power 3.0 at the player's position, then deals 1000 damage to
                    // the player through a source built with a null argument.
                    world.method_8437(player, player.method_23317(), player.method_23318(),
                            player.method_23321(), 3.0f, class_1937.class_7867.field_40890);
                    if (world instanceof class_3218 serverWorld) {
                        player.method_64397(serverWorld, player.method_48923().method_48807(null), 1000f);
                    }
                }
            }
        }

        // GOAT: Ram — knocks back nearby entities while sprinting
        if (dna == DnaType.GOAT && player.method_5624() && !world.field_9236) {
            // Runs on every sprinting tick without the counter, so the knockback repeats each tick,
            // and the sound with it while something is rammed.
            List<class_1309> targets = world.method_8390(class_1309.class,
                    player.method_5829().method_1014(1.0),
                    e -> e != player && !(e instanceof class_1657));
            // The offset from the player to each target has its vertical part zeroed before
            // method_1029, so the push follows the horizontal direction only. Its x and z are
            // scaled by 2.2, and a fixed 0.3 is added upward whatever the height difference.
            for (class_1309 e : targets) {
                class_243 dir =
                    e.method_19538().method_1020(player.method_19538());
                dir = new class_243(dir.field_1352, 0, dir.field_1350).method_1029();
                e.method_5762(dir.field_1352 * 2.2, 0.3, dir.field_1350 * 2.2);
                e.field_6007 = true;
            }
            // The sound plays at most once per tick, and only when at least one target was pushed.
            if (!targets.isEmpty())
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                           class_3417.field_33439, class_3419.field_15248, 1f, 1f);
        }
    }

    /**
     * Runs at the head of attack, before the original attack logic, and both steps below act only
     * on living targets.
     */
    @Inject(method = "attack", at = @At("HEAD"))
    private void dna_syringe$onAttack(class_1297 target, CallbackInfo ci) {
        class_1657 player = (class_1657)(Object)this;
        DnaType dna = DnaAbilityManager.getPlayerDna(player);
        class_1937 world = player.method_37908();

        // Syringe: extract the target's DNA into an empty syringe
        if (target instanceof class_1309 living) {
            class_1799 main = player.method_6047();
            // Extraction needs the main-hand item to be the syringe, a target that passes
            // canExtractFrom and a syringe still holding NONE, so a filled syringe is never
            // overwritten. The target then takes EXTRACTION_DAMAGE.
            if (main != null && main.method_31574(DnaStealingSyringe.DNA_STEALING_SYRINGE_ITEM) && !world.field_9236) {
                if (DnaType.canExtractFrom(living) &&
                    DnaStealingSyringeItem.getStoredDna(main) == DnaType.NONE) {
                    DnaType type = DnaType.fromEntity(living);
                    DnaStealingSyringeItem.setStoredDna(main, type);
                    if (world instanceof class_3218 serverWorld) {
                        living.method_64397(serverWorld, player.method_48923().method_48831(), DnaStealingSyringeItem.EXTRACTION_DAMAGE);
                    }
                }
            }
        }

        // ZOMBIE DNA ability: turns hit mobs into zombies
        if (dna == DnaType.ZOMBIE && target instanceof class_1309 livingTarget) {
            // This runs independently of the syringe step, so with ZOMBIE DNA and an empty syringe
            // the DNA is taken from the original mob before it is replaced. Existing zombies and
            // players are skipped.
            if (!world.field_9236 && !(livingTarget instanceof class_1642)
                    && !(livingTarget instanceof class_1657)) {
                // Replace the target with a new zombie at its position
                class_1642 zombie =
                    new class_1642(world);
                // Only the target's x, y and z are copied to the new zombie. method_31472 then
                // removes the original, and nothing else of it is carried over here.
                zombie.method_5814(
                    livingTarget.method_23317(), livingTarget.method_23318(), livingTarget.method_23321());
                world.method_8649(zombie);
                livingTarget.method_31472();
                player.method_7353(class_2561.method_43470("Zombified!")
                    .method_27692(class_124.field_1077), true);
            }
        }
    }
}
