/*
 * Client-side input handling: it registers five key bindings at startup, then at the end of every
 * client tick reads the local player's DNA type and turns input into network payloads. Ability
 * triggers go out as a DnaAbilityPayload carrying a one-byte code: 0 for the ability key, 1 for a
 * new swing, 2 for the right-click key and 3 for the C key. The Enderman key instead ray-casts
 * locally and sends only the chosen coordinates in a TeleportPayload.
 */
package syvono;

import syvono.network.DnaAbilityPayload;
import syvono.network.TeleportPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_746;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class DnaStealingSyringeClient implements ClientModInitializer {

	/**
	 * These are static and assigned once in onInitializeClient; onClientTick dereferences them
	 * without null checks.
	 */
	private static class_304 DNA_ABILITY_KEY;
	private static class_304 DNA_LEFT_CLICK_KEY;
	private static class_304 DNA_RIGHT_CLICK_KEY;
	private static class_304 ENDERMAN_TELEPORT_KEY;
	private static class_304 EVOKER_VEX_KEY;

	/**
	 * Holds the result of the field_6251 > 0 test from the last processed tick, so a swing sends
	 * code 1 only on its first tick: a swing lasting six ticks sends once, not six times.
	 */
	private boolean wasSwinging = false;

	@Override
	public void onInitializeClient() {
		DnaStealingSyringe.LOGGER.info("DNA Stealing Syringe Client Initializer loaded.");

		DNA_ABILITY_KEY = KeyBindingHelper.registerKeyBinding(
			new class_304(
				"key.dna_syringe.ability",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_X,
				"category.dna_syringe.controls"
			)
		);

		DNA_LEFT_CLICK_KEY = KeyBindingHelper.registerKeyBinding(
			new class_304(
				"key.dna_syringe.left_click_ability",
				class_3675.class_307.field_1672,
				GLFW.GLFW_MOUSE_BUTTON_LEFT,
				"category.dna_syringe.controls"
			)
		);

		DNA_RIGHT_CLICK_KEY = KeyBindingHelper.registerKeyBinding(
			new class_304(
				"key.dna_syringe.right_click_ability",
				class_3675.class_307.field_1672,
				GLFW.GLFW_MOUSE_BUTTON_RIGHT,
				"category.dna_syringe.controls"
			)
		);

		ENDERMAN_TELEPORT_KEY = KeyBindingHelper.registerKeyBinding(
			new class_304(
				"key.dna_syringe.enderman_teleport",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_V,
				"category.dna_syringe.controls"
			)
		);

		EVOKER_VEX_KEY = KeyBindingHelper.registerKeyBinding(
			new class_304(
				"key.dna_syringe.evoker_vex",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_C,
				"category.dna_syringe.controls"
			)
		);

		// The tick listener is registered last, so every key field above is assigned before the
		// first callback.
		ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);
	}

	private void onClientTick(class_310 client) {
		// Every later step dereferences field_1724, so ticks without it are skipped entirely.
		if (client.field_1724 == null) {
			return;
		}

		// With NONE the method returns before wasSwinging is refreshed, so its last value carries
		// over to the next tick that has DNA.
		DnaType dna = DnaAbilityManager.getPlayerDna(client.field_1724);
		if (dna == DnaType.NONE) {
			return;
		}

		// DNA ability key (X)
		if (DNA_ABILITY_KEY.method_1436()) {
			// Code 0 is sent for any non-NONE type; no per-type filter is applied here.
			ClientPlayNetworking.send(new DnaAbilityPayload((byte) 0));
		}

		// Left click ability - detect when player is swinging
		if (client.field_1724.field_6251 > 0 && !wasSwinging) {
			if (shouldTriggerLeftClick(dna)) {
				// Chicken egg throwing requires sneaking to prevent accidental triggers
				if (dna == DnaType.CHICKEN && !client.field_1724.method_5715()) {
					// Don't trigger if not sneaking for Chicken
				} else {
					// For CHICKEN the payload goes out only while method_5715 is true; every other
					// listed type sends without that condition.
					ClientPlayNetworking.send(new DnaAbilityPayload((byte) 1));
				}
			}
		}
		// This is refreshed on every processed tick whether or not a payload was sent, so holding
		// a swing never repeats the trigger.
		wasSwinging = client.field_1724.field_6251 > 0;

		// Right click ability - requires sneaking to prevent accidental triggers
		if (DNA_RIGHT_CLICK_KEY.method_1436() && client.field_1724.method_5715()) {
			if (shouldTriggerRightClick(dna)) {
				ClientPlayNetworking.send(new DnaAbilityPayload((byte) 2));
			}
		}

		// Evoker Vex - requires sneaking to prevent accidental triggers
		if (EVOKER_VEX_KEY.method_1436() && dna == DnaType.EVOKER && client.field_1724.method_5715()) {
			ClientPlayNetworking.send(new DnaAbilityPayload((byte) 3));
		}

		// Enderman Teleport
		if (ENDERMAN_TELEPORT_KEY.method_1436() && dna == DnaType.ENDERMAN) {
			handleEndermanTeleport(client.field_1724);
		}
	}

	/**
	 * Only these six types ever send code 1.
	 */
	private boolean shouldTriggerLeftClick(DnaType dna) {
		return dna == DnaType.BLAZE || dna == DnaType.GHAST || dna == DnaType.BREEZE
			|| dna == DnaType.WITHER || dna == DnaType.ENDER_DRAGON || dna == DnaType.CHICKEN;
	}

	/**
	 * EVOKER is in this set too, so it has two distinct sneak-gated triggers.
	 */
	private boolean shouldTriggerRightClick(DnaType dna) {
		return dna == DnaType.COW || dna == DnaType.LLAMA
			|| dna == DnaType.EVOKER || dna == DnaType.SPIDER;
	}

	private void handleEndermanTeleport(class_746 player) {
		// The ray ends at start + look * range, i.e. 10000 times the look vector past the eye
		// position.
		double range = 10000.0;
		class_243 start = player.method_33571();
		class_243 lookVec = player.method_5720();
		class_243 end = start.method_1019(lookVec.method_1021(range));

		class_3965 hitResult = player.method_37908().method_17742(
			new class_3959(start, end, class_3959.class_3960.field_17559,
				class_3959.class_242.field_1348, player)
		);

		// Only the hit type field_1332 leads to a payload; any other result shows the red overlay
		// message instead.
		if (hitResult.method_17783() == class_239.class_240.field_1332) {
			class_2338 targetPos = hitResult.method_17777();
			// This centres the target on the block's x and z and places it one unit above its y: a
			// hit at (10, 64, -3) sends (10.5, 65.0, -2.5).
			double targetX = targetPos.method_10263() + 0.5;
			double targetY = targetPos.method_10264() + 1.0;
			double targetZ = targetPos.method_10260() + 0.5;

			ClientPlayNetworking.send(new TeleportPayload(targetX, targetY, targetZ));
		} else {
			// The true argument sends the text as an overlay rather than a chat line.
			player.method_7353(
				class_2561.method_43470("No block in range!").method_27692(class_124.field_1061),
				true
			);
		}
	}
}
