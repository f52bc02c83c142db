/*
 * A syringe item that stores at most one DNA id in its custom data and moves it into or out of the
 * player through DnaAbilityManager. A right-click starts a use only if there is work to do: stored
 * DNA to inject, or active DNA to remove, both while method_5715 holds. When the use of length
 * INJECT_TIME completes, method_7861 either injects the DNA and empties the syringe, or clears the
 * player's DNA subject to a cooldown. getStoredDna and setStoredDna encode the stored type; the
 * tooltip and method_7886 read it back.
 */
package syvono.item;

import syvono.DnaAbilityManager;
import syvono.DnaType;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9280;
import net.minecraft.class_9334;

public class DnaStealingSyringeItem extends class_1792 {
	/**
	 * This key inside the custom data compound holds a DnaType id string such as "spider".
	 */
	private static final String DNA_KEY = "StoredDna";
	/**
	 * INJECT_TIME is both the use length returned by method_7881 and the length passed to
	 * startRemovalCooldown after an injection.
	 */
	private static final int INJECT_TIME = 40;
	public static final float EXTRACTION_DAMAGE = 10.0f;

	public DnaStealingSyringeItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		DnaType storedDna = getStoredDna(stack);

		// If syringe has DNA and we're sneaking, start injecting on self
		if (storedDna != DnaType.NONE && user.method_5715()) {
			user.method_6019(hand);
			return class_1269.field_21466;
		}

		// If sneaking with empty syringe, check if we have active DNA to remove
		if (storedDna == DnaType.NONE && user.method_5715() && DnaAbilityManager.hasActiveDna(user)) {
			user.method_6019(hand);
			return class_1269.field_21466;
		}

		return class_1269.field_5811;
	}

	@Override
	public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
		// DNA extraction happens on attack (left-click) instead
		return class_1269.field_5811;
	}

	@Override
	public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
		// Everything below runs only when field_9236 is false and the user is a class_1657; in any
		// other case the stack comes back unchanged.
		if (user instanceof class_1657 player && !world.field_9236) {
			DnaType storedDna = getStoredDna(stack);

			if (storedDna != DnaType.NONE) {
				// Check if player already has active DNA
				if (DnaAbilityManager.hasActiveDna(player)) {
					player.method_7353(
						class_2561.method_43470("You already have " + DnaAbilityManager.getPlayerDna(player).getDisplayName() + " DNA! Remove it first.")
							.method_27692(class_124.field_1061),
						true
					);
					return stack;
				}

				// Player DNA is set before the syringe is emptied, and both happen only after the
				// check above passed.
				DnaAbilityManager.setPlayerDna(player, storedDna);
				setStoredDna(stack, DnaType.NONE);
				player.method_7353(
					class_2561.method_43470("Injected yourself with " + storedDna.getDisplayName() + " DNA!")
						.method_27692(storedDna.getColor()),
					true
				);

				world.method_60511(null, player.method_23317(), player.method_23318(), player.method_23321(),
					class_3417.field_20613, class_3419.field_15248, 1.0f, 1.0f);

				if (world instanceof class_3218 serverWorld) {
					// After 2.0 damage, the cooldown starts at the current method_8510 time;
					// canRemoveDna consults it on the removal path below, so removing right after
					// injecting can be refused.
					player.method_64397(serverWorld, player.method_48923().method_48831(), 2.0f);
					DnaAbilityManager.startRemovalCooldown(player, serverWorld.method_8510(), INJECT_TIME);
				}
			} else if (DnaAbilityManager.hasActiveDna(player)) {
				// The cooldown is enforced only when the world is a class_3218; otherwise removal
				// goes ahead without it.
				if (world instanceof class_3218 serverWorld) {
					long now = serverWorld.method_8510();
					if (!DnaAbilityManager.canRemoveDna(player, now)) {
						player.method_7353(
							class_2561.method_43470("DNA removal is on cooldown. Please wait a moment.")
								.method_27692(class_124.field_1054),
							true
						);
						return stack;
					}
				}

				// The type is captured before clearing so that the message can name the DNA that
				// was removed.
				DnaType previous = DnaAbilityManager.getPlayerDna(player);
				DnaAbilityManager.clearPlayerDna(player);
				player.method_7353(
					class_2561.method_43470("Removed " + previous.getDisplayName() + " DNA from your body.")
						.method_27692(class_124.field_1054),
					true
				);

				// Removal uses method_43128 with pitch 1.2, unlike the injection sound above.
				world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
					class_3417.field_26973, class_3419.field_15248, 1.0f, 1.2f);
			}
		}

		return stack;
	}

	@Override
	public int method_7881(class_1799 stack, class_1309 user) {
		return INJECT_TIME;
	}

	public boolean method_7886(class_1799 stack) {
		// This is true exactly when the stack stores a non-NONE type.
		return getStoredDna(stack) != DnaType.NONE;
	}

	public void appendTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
		// A filled syringe adds two lines to the tooltip and an empty one adds three.
		DnaType storedDna = getStoredDna(stack);

		if (storedDna != DnaType.NONE) {
			tooltip.add(class_2561.method_43470("Contains: ")
				.method_27692(class_124.field_1080)
				.method_10852(storedDna.getDisplayText()));
			tooltip.add(class_2561.method_43470("Hold crouch and right-click to inject")
				.method_27692(class_124.field_1063));
		} else {
			tooltip.add(class_2561.method_43470("Empty").method_27692(class_124.field_1080));
			tooltip.add(class_2561.method_43470("Punch a mob to extract DNA")
				.method_27692(class_124.field_1063));
			tooltip.add(class_2561.method_43470("Sneak + Right-click for a few seconds to remove DNA from your body")
				.method_27692(class_124.field_1063));
		}
	}

	public static DnaType getStoredDna(class_1799 stack) {
		// A missing component falls back to field_49302, which yields NONE below.
		class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
		if (nbt.method_10545(DNA_KEY)) {
			// An absent string value becomes "none", and it decodes, like any unknown id, to NONE.
			return DnaType.fromId(nbt.method_10558(DNA_KEY).orElse("none"));
		}
		return DnaType.NONE;
	}

	public static void setStoredDna(class_1799 stack, DnaType dnaType) {
		class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
		// As a round trip, SPIDER writes "spider", which getStoredDna reads back as SPIDER, while
		// NONE writes "none", which decodes to NONE.
		nbt.method_10582(DNA_KEY, dnaType.getId());
		stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

		// field_49637 is replaced on every call: all four lists are empty for NONE, and the last
		// list holds 1 otherwise.
		if (dnaType == DnaType.NONE) {
			stack.method_57379(class_9334.field_49637, new class_9280(List.of(), List.of(), List.of(), List.of()));
		} else {
			stack.method_57379(class_9334.field_49637, new class_9280(List.of(), List.of(), List.of(), List.of(1)));
		}
	}
}
