/*
 * Checks DnaType's mapping between ids, mobs and stealability, and DnaAbilityManager's per-player
 * DNA and removal cooldown, by calling them directly rather than through a played script.
 */
package syvono;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

class DnaRulesTest {
	@Test
	void unknownOrNullIdReadsAsNone() {
		assertEquals(DnaType.NONE, DnaType.fromId("dragon"));
		assertEquals(DnaType.NONE, DnaType.fromId(null));
	}

	@Test
	void eachStealableMobMapsToItsTypeAndBackById() {
		for (DnaType type : DnaType.values()) {
			if (type != DnaType.NONE) {
				// Each type's id is looked up in class_1299.BY_ID to build a mob of that type.
				class_1309 mob = new class_1309(class_1299.BY_ID.get(type.getId()), null);
				assertEquals(type, DnaType.fromEntity(mob));
				assertTrue(DnaType.canExtractFrom(mob));
				assertEquals(type, DnaType.fromId(type.getId()));
			}
		}
		// A mob built from field_6059 maps to NONE and gives no DNA.
		class_1309 vex = new class_1309(class_1299.field_6059, null);
		assertEquals(DnaType.NONE, DnaType.fromEntity(vex));
		assertFalse(DnaType.canExtractFrom(vex));
	}

	@Test
	void removalIsLockedUntilTheCooldownEndsAndClearedWithTheDna() {
		class_1657 player = new class_1657(null);
		DnaAbilityManager.setPlayerDna(player, DnaType.COW);
		// A cooldown started at 100 for 40 ticks ends at 140, so 139 is refused and 140 is
		// allowed.
		DnaAbilityManager.startRemovalCooldown(player, 100, 40);
		assertFalse(DnaAbilityManager.canRemoveDna(player, 139));
		assertTrue(DnaAbilityManager.canRemoveDna(player, 140));
		DnaAbilityManager.clearPlayerDna(player);
		assertEquals(DnaType.NONE, DnaAbilityManager.getPlayerDna(player));
		// Clearing the DNA drops the cooldown as well, so even time 0 allows removal.
		assertTrue(DnaAbilityManager.canRemoveDna(player, 0));
	}
}
