/*
 * Checks the syringe through played scripts: filling it by punching a mob, injecting while
 * sneaking and holding use, refusing a second DNA, removing DNA with the empty syringe, and
 * purging DNA with suspicious stew.
 */
package syvono;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SyringeTest {
	private static final String SYRINGE = "give dna-stealing-syringe-fbhqubnu:syvono";

	@Test
	void punchingAMobFillsTheEmptySyringeOnce() {
		// The vex gives no DNA and only takes a 1.0 punch. The cow's hit fills the syringe and
		// kills the cow with 10.0 damage. After that the pig takes a plain hit, because a full
		// syringe is not filled again.
		String out = Game.play("spawn cow 0.5 64 2", "spawn pig 0.5 64 3", "spawn vex 0.5 64 4", SYRINGE, "tooltip",
				"attack vex", "attack cow", "attack pig", "tooltip");
		assertTrue(out.contains("[tooltip] Empty\n[tooltip] Punch a mob to extract DNA\n"
				+ "[tooltip] Sneak + Right-click for a few seconds to remove DNA from your body\n[glint] false\n"
				+ "[damage] vex took 1.0 player_attack damage, health 13.0\n"
				+ "[damage] cow took 10.0 magic damage, health 0.0\n[death] cow\n"
				+ "[damage] pig took 1.0 player_attack damage, health 9.0\n"
				+ "[tooltip] Contains: Cow DNA\n[tooltip] Hold crouch and right-click to inject\n[glint] true\n"), out);
	}

	@Test
	void sneakingAndHoldingUseFor40TicksInjectsTheDna() {
		// A 40-tick use without sneaking and a 39-tick use while sneaking both do nothing. Only
		// the sneaking 40-tick use injects.
		String out = Game.play("spawn cow 0.5 64 2", SYRINGE, "attack cow", "use 40", "sneak on", "use 39", "use 40", "tooltip", "chat x");
		assertTrue(out.endsWith("[actionbar] Injected yourself with Cow DNA!\n[sound] item.drink at 0.50 64.00 0.50\n"
				+ "[damage] player took 2.0 magic damage, health 18.0\n[tooltip] Empty\n"
				+ "[tooltip] Punch a mob to extract DNA\n[tooltip] Sneak + Right-click for a few seconds to remove DNA from your body\n"
				+ "[glint] false\n[chat] <Player> x\n"), out);
		// Splitting on Injected counts the injections, and there must be exactly one.
		assertEquals(1, out.split("Injected").length - 1);
	}

	@Test
	void aSecondDnaIsRefusedAndStaysInTheSyringe() {
		// The player already holds Cow DNA, so the pig's DNA stays in the syringe.
		String out = Game.play(Game.withDna("cow", "spawn pig 0.5 64 2", "attack pig", "sneak on", "use 40", "tooltip"));
		assertTrue(out.contains("[actionbar] You already have Cow DNA! Remove it first.\n[tooltip] Contains: Pig DNA\n"), out);
	}

	@Test
	void anEmptySyringeRemovesTheDnaAfterTheCooldown() {
		// withDna leaves the syringe empty, so the two sneaking uses end in the removal, and
		// neither is refused for the cooldown.
		String out = Game.play(Game.withDna("cow", "sneak on", "use 40", "use 40"));
		assertTrue(out.endsWith("[actionbar] Removed Cow DNA from your body.\n[sound] item.bottle.empty at 0.50 64.00 0.50\n"), out);
		assertFalse(out.contains("on cooldown"), out);
	}

	@Test
	void suspiciousStewPurgesTheDna() {
		// Only the first stew purges, because the second finds no DNA, so purged appears once.
		// Bread purges nothing.
		String out = Game.play(Game.withDna("cow", "give suspicious_stew", "use 32", "give suspicious_stew", "use 32", "state"));
		assertTrue(out.contains("[actionbar] Suspicious stew purged Cow DNA\n[sound] item.drink at 0.50 64.00 0.50\n[state] player"), out);
		assertEquals(1, out.split("purged").length - 1);
		assertFalse(Game.play(Game.withDna("cow", "give bread", "use 32")).contains("purged"));
	}
}
