/*
 * Checks the abilities that the keys and the mouse trigger once a mob's DNA is injected. Each case
 * plays a script through Game and compares only what was printed after the injection. Every case
 * starts from withDna, so the player already holds the DNA and has taken the 2.0 damage of
 * injecting it.
 */
package syvono;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AbilityKeysTest {
	/** What the game printed after the DNA was injected. */
	private static String afterInjecting(String mob, String... commands) {
		String out = Game.play(Game.withDna(mob, commands));
		// The marker is the log line for the injection's damage. Adding its 51 characters skips
		// past it, so only what the given commands printed remains.
		return out.substring(out.indexOf("[damage] player took 2.0 magic damage, health 18.0\n") + 51);
	}

	@Test
	void xOinksWithPigDnaAndSonicBoomsWithWardenDna() {
		assertEquals("[sound] entity.pig.ambient at 0.50 64.00 0.50\n", afterInjecting("pig", "press x"));
		// Cow DNA gives x no action, so nothing is printed.
		assertEquals("", afterInjecting("cow", "press x"));
		// The evoker stands at x 0.5, on the player's line of sight, and the pig stands 5 blocks
		// to the side. Only the evoker is struck: 20.0 damage takes its health from 24 to 4.0.
		String out = afterInjecting("warden", "spawn evoker 0.5 64 10", "spawn pig 5.5 64 10", "press x", "state");
		assertTrue(out.startsWith("[spawn] evoker at 0.50 64.00 10.00\n[spawn] pig at 5.50 64.00 10.00\n"
				+ "[damage] evoker took 20.0 sonic_boom damage, health 4.0\n[sound] entity.warden.sonic_boom at 0.50 64.00 0.50\n"
				+ "[state] player at 0.50 64.00 0.50 velocity 0.00 0.00 0.00 health 18.0 "), out);
		// The boom also gives the evoker darkness level 0, with 99 ticks left when its state is
		// printed.
		assertTrue(out.contains("[state] evoker at 0.50 64.00 10.00 velocity 0.00 0.00 0.00 health 4.0 effects [darkness 0 (99 ticks)]"), out);
	}

	@Test
	void leftClickShootsOncePerSwing() {
		// The tick 10 after the swing prints nothing more, so a swing fires once. The fireball
		// starts at eye height 65.62 and moves 1.5 along z.
		assertEquals("[spawn] small_fireball at 0.50 65.62 0.50 moving 0.00 0.00 1.50\n[sound] entity.blaze.shoot at 0.50 64.00 0.50\n",
				afterInjecting("blaze", "swing", "tick 10"));
		assertEquals("[spawn] wind_charge at 0.50 65.62 0.50 moving 0.00 0.00 1.50\n[sound] entity.wind_charge.throw at 0.50 64.00 0.50\n",
				afterInjecting("breeze", "swing"));
		// The second swing, made while sneaking, throws no egg, so only one egg line is expected.
		assertEquals("[spawn] egg at 0.50 65.62 0.50 moving 0.00 0.00 1.50\n[sound] entity.egg.throw at 0.50 64.00 0.50\n",
				afterInjecting("chicken", "swing", "tick 10", "sneak on", "swing"));
	}

	@Test
	void sneakAndRightClickActsOnWhatIsAhead() {
		// The right click without sneaking does nothing. The sneaking click places white concrete
		// at z 2, on the side of the stone at z 3 that faces the player.
		assertEquals("[block] stone at 0 65 3\n[block] white_concrete at 0 65 2\n[sound] block.place at 0.50 65.50 2.50\n",
				afterInjecting("cow", "block 0 65 3 stone", "press right", "sneak on", "press right"));
		String llama = afterInjecting("llama", "spawn zombie 0.5 64 8", "sneak on", "press right");
		// The zombie at z 8 loses 6.0 of its 20 health. Spit particles run from the eye at z 0.5
		// out to z 12.5.
		assertTrue(llama.startsWith("[spawn] zombie at 0.50 64.00 8.00\n[damage] zombie took 6.0 mob_attack damage, health 14.0\n"
				+ "[particle] spit x3 at 0.50 65.62 0.50\n"), llama);
		assertTrue(llama.endsWith("[particle] spit x3 at 0.50 65.62 12.50\n[sound] entity.llama.spit at 0.50 64.00 0.50\n"), llama);
		String fangs = afterInjecting("evoker", "sneak on", "press right");
		// Fangs appear in a line ahead of the player, from z 1.5 out to at least z 5.5, before the
		// cast sound plays.
		assertTrue(fangs.startsWith("[spawn] evoker_fangs at 0.50 64.00 1.50\n") && fangs.contains("[spawn] evoker_fangs at 0.50 64.00 5.50\n"
				+ "[sound] entity.evoker.cast_spell"), fangs);
	}

	@Test
	void sneakAndCSummonsThreeVexesWithEvokerDna() {
		// The press of c without sneaking prints nothing. The three vexes stand 1.5 blocks from
		// the player and 120 degrees apart: 0.5 + 1.5 gives x 2.00, and 0.5 - 0.75 gives x -0.25.
		assertEquals("[spawn] vex at 2.00 64.00 0.50\n[spawn] vex at -0.25 64.00 1.80\n[spawn] vex at -0.25 64.00 -0.80\n"
				+ "[sound] entity.evoker.prepare_summon at 0.50 64.00 0.50\n", afterInjecting("evoker", "press c", "sneak on", "press c"));
	}

	@Test
	void vTeleportsOntoTheBlockLookedAtWithEndermanDna() {
		// From 3.5 64 -2.5, with yaw 180 and pitch 15, the line of sight meets the stone at 3 64
		// -7, and the player lands on its top centre at 3.5 65 -6.5. Looking straight up at pitch
		// -90 finds no block.
		assertEquals("[block] stone at 3 64 -7\n[sound] entity.enderman.teleport at 3.50 65.00 -6.50\n[actionbar] No block in range!\n",
				afterInjecting("enderman", "block 3 64 -7 stone", "move 3.5 64 -2.5", "look 180 15", "press v", "look 0 -90", "press v"));
		// With pig DNA, v does nothing.
		assertEquals("[block] stone at 3 64 -7\n", afterInjecting("pig", "block 3 64 -7 stone", "move 3.5 64 -2.5", "look 180 15", "press v"));
	}
}
