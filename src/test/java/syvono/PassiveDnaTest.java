/*
 * Checks the lasting effects that injected DNA gives while time passes or the player moves, falls,
 * jumps or hits. Each case plays a script through Game and searches the printed log. assertHas
 * prints the whole log for any expected piece that is missing.
 */
package syvono;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PassiveDnaTest {
	private static String play(String mob, String... commands) {
		return Game.play(Game.withDna(mob, commands));
	}

	private static void assertHas(String out, String... parts) {
		for (String part : parts) {
			// The failure message is built only when the check fails.
			assertTrue(out.contains(part), () -> "no <" + part + "> in\n" + out);
		}
	}

	@Test
	void effectsAreRenewedEvery20TicksWhileTheDnaStays() {
		// After 19 ticks the rabbit DNA has given no effect yet. After 80 ticks the player holds
		// speed 4 with 39 ticks left, the same count every renewed effect here shows.
		assertHas(play("rabbit", "tick 19", "state", "tick 61", "state"), "health 18.0 effects [] ", "effects [speed 4 (39 ticks)]");
		assertHas(play("blaze", "tick 20", "state"), "[abilities] flying allowed true", "effects [fire_resistance 0 (39 ticks)] flying allowed true");
		String warden = play("warden", "spawn cow 0.5 64 20", "spawn cow 0.5 64 40", "tick 20", "state");
		// Warden DNA blinds the player and makes the cow 19.5 blocks away glow, while the cow 39.5
		// blocks away gets no effect.
		assertHas(warden, "effects [blindness 0 (39 ticks)]", "[state] cow at 0.50 64.00 20.00 velocity 0.00 0.00 0.00 health 10.0 effects [glowing 0 (39 ticks)]",
				"[state] cow at 0.50 64.00 40.00 velocity 0.00 0.00 0.00 health 10.0 effects []");
	}

	@Test
	void waterPoisonExplosionAndRam() {
		String enderman = play("enderman", "water on", "tick 20");
		// Enderman DNA makes water hurt: two hits of 2.0 drown damage within 20 ticks take the
		// player from 18 to 14.
		assertTrue(enderman.endsWith("[damage] player took 2.0 drown damage, health 16.0\n[damage] player took 2.0 drown damage, health 14.0\n"), enderman);
		// A cow 1 block from the player gets poison level 1 with 199 ticks left.
		assertHas(play("pufferfish", "spawn cow 0.5 64 1.5", "tick 20", "state"), "health 10.0 effects [poison 1 (199 ticks)]");
		String creeper = play("creeper", "spawn cow 0.5 64 2", "tick 10");
		// A cow 1.5 blocks away sets off a power 3.0 explosion within 10 ticks. Its 1000.0 damage
		// takes the player's 18 health to -982.0.
		assertTrue(creeper.endsWith("[explosion] power 3.0 at 0.50 64.00 0.50\n[damage] player took 1000.0 explosion damage, health -982.0\n"
				+ "[death] player\n"), creeper);
		// Sprinting at a cow one block ahead in x pushes it away at 2.20 along x and 0.30 upward.
		assertHas(play("goat", "spawn cow 1.5 64 0.5", "sprint on", "tick", "state"), "[sound] entity.goat.ram_impact at 0.50 64.00 0.50",
				"cow at 1.50 64.00 0.50 velocity 2.20 0.30 0.00");
	}

	@Test
	void zombieDnaTurnsAHitMobIntoAZombie() {
		// With an empty hand, the first hit turns the cow into a zombie on the same spot. The
		// second hit deals the zombie a bare hand's 1.0.
		String out = play("zombie", "give air", "spawn cow 2 64 3", "attack cow", "attack zombie", "state");
		assertHas(out, "[spawn] zombie at 2.00 64.00 3.00\n[actionbar] Zombified!\n[damage] zombie took 1.0 player_attack damage, health 8.0\n");
		assertFalse(out.contains("[state] cow"), out);
	}

	@Test
	void fallsAreSoftenedByTheDna() {
		// A 2-block fall with slime DNA costs no health, and a 10-block fall bounces the player up
		// at 1.20.
		assertHas(play("slime", "fall 2", "state", "fall 10", "state"), "health 18.0 effects [] ", "velocity 0.00 0.00 0.00 health 18.0",
				"velocity 0.00 1.20 0.00 health 18.0");
		assertFalse(play("chicken", "fall 30").contains("fall damage"));
		// Without any DNA the same 10-block fall deals 7.0, which is the damage the DNA removes.
		assertHas(Game.play("fall 10"), "[damage] player took 7.0 fall damage, health 13.0");
	}

	@Test
	void jumpsAreBoostedAndSheepJumpsOnAFenceEndTheNight() {
		assertHas(play("frog", "jump", "state"), "velocity 0.00 0.92 0.00");
		// Jumping onto the fence at time 13000 with sheep DNA sets the time to 1000. At 11000 it
		// is already day and the time stays. Without a fence, night stays.
		assertHas(play("sheep", "block 0 63 0 oak_fence", "time 13000", "jump", "state"), "time of day 1000 day");
		assertHas(play("sheep", "block 0 63 0 oak_fence", "time 11000", "jump", "state"), "time of day 11000 day");
		assertHas(play("sheep", "time 13000", "jump", "state"), "time of day 13000 night");
	}

	@Test
	void spiderDnaClimbsOnlyAgainstAWall() {
		// Climbing is true only while the wall is on.
		assertTrue(play("spider", "climbing", "wall on", "climbing", "wall off", "climbing")
				.endsWith("[climbing] false\n[climbing] true\n[climbing] false\n"));
	}
}
