/*
 * Checks that DNA outlives a rejoin by way of the saved player data, and that a new script's
 * player starts with none.
 */
package syvono;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PlayerDataTest {
	@Test
	void dnaIsSavedWithThePlayerAndReadBackOnRejoining() {
		String out = Game.play(Game.withDna("pig", "rejoin", "press x"));
		assertTrue(out.endsWith("[saved] {dna_syringe_active_dna=pig}\n[sound] entity.pig.ambient at 0.50 64.00 0.50\n"), out);
	}

	@Test
	void aPlayerWhoLeftIsNoLongerHeldAndRejoinsWithNoDna() {
		Game.play(Game.withDna("pig"));
		// The pig DNA from the earlier script is gone: x prints nothing, and the save holds none.
		assertEquals("[saved] {dna_syringe_active_dna=none}\n", Game.play("press x", "rejoin", "press x"));
	}
}
