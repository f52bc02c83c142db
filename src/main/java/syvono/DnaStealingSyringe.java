/*
 * Sets up the mod when it loads: it registers the syringe item, adds it to a creative tab,
 * registers two client-to-server payloads and listens for chat and disconnects. Ability packets
 * are checked against the sender's DNA in DnaAbilityManager on the server thread. handleDnaAbility
 * then picks a private method by action byte and DNA type; each such method spawns entities, hurts
 * nearby living entities or places a block, and plays a sound. Teleport packets move a player with
 * ENDERMAN DNA to coordinates sent by the client. The chat replies are built from DnaType and
 * getControlsText, and a disconnect drops the player's DNA mapping.
 */
package syvono;

import syvono.item.DnaStealingSyringeItem;
import syvono.network.DnaAbilityPayload;
import syvono.network.TeleportPayload;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1634;
import net.minecraft.class_1657;
import net.minecraft.class_1669;
import net.minecraft.class_1670;
import net.minecraft.class_1674;
import net.minecraft.class_1677;
import net.minecraft.class_1681;
import net.minecraft.class_1687;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8956;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DnaStealingSyringe implements ModInitializer {
	/**
	 * Serves as the logger name and as the namespace of the item identifier built in onInitialize.
	 */
	public static final String MOD_ID = "dna-stealing-syringe-fbhqubnu";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Stays null until onInitialize assigns it; the creative-tab listener reads it only later,
	 * when the tab entries are built.
	 */
	public static class_1792 DNA_STEALING_SYRINGE_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing DNA Stealing Syringe Mod!");

		// Register the DNA Stealing Syringe item
		class_2960 itemId = class_2960.method_60655(MOD_ID, "syvono");
		// The key ties the identifier to the item registry; the same key goes into the settings
		// and into the registration, so both name the same item.
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

		// registerItem returns the instance it put in the registry, so this field and the registry
		// hold the same object.
		DNA_STEALING_SYRINGE_ITEM = registerItem(itemKey,
				settings -> new DnaStealingSyringeItem(settings),
				new class_1792.class_1793().method_63686(itemKey).method_7889(1));

		// Add item to a creative inventory tab
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
				.register(entries -> entries.method_45421(DNA_STEALING_SYRINGE_ITEM));

		// Register networking payloads
		PayloadTypeRegistry.playC2S().register(DnaAbilityPayload.ID,
				DnaAbilityPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(TeleportPayload.ID,
				TeleportPayload.CODEC);

		// Listen for ability trigger packets
		ServerPlayNetworking.registerGlobalReceiver(DnaAbilityPayload.ID,
				(payload, context) -> {
					// Handle the packet on the server thread
					context.server().execute(() -> {
						// The catch logs the exception, so a failing ability stops at this one
						// task instead of escaping into the server's task loop.
						try {
							class_3222 player = context.player();
							DnaType dna = DnaAbilityManager.getPlayerDna(player);
							// Packets from players with no DNA are dropped here, so
							// handleDnaAbility never sees NONE.
							if (dna == DnaType.NONE)
								return;

							this.handleDnaAbility(player, dna, payload.action());
						} catch (Exception e) {
							LOGGER.error("Error handling DNA ability", e);
						}
					});
				});

		ServerPlayNetworking.registerGlobalReceiver(TeleportPayload.ID,
				(payload, context) -> {
					context.server().execute(() -> {
						try {
							class_3222 player = context.player();
							DnaType dna = DnaAbilityManager.getPlayerDna(player);
							// Only ENDERMAN DNA may teleport; for anyone else the packet is
							// dropped before its coordinates are used.
							if (dna != DnaType.ENDERMAN)
								return;
							// The client picks a block at most 10000 blocks from the eyes and aims at its top, under
							// 2 blocks past the hit, so a farther target, or one that is not a number, is refused.
							if (!(player.method_33571().method_1022(new class_243(payload.x(), payload.y(), payload.z())) <= 10002.0))
								return;

							player.method_6082(payload.x(), payload.y(), payload.z(), true);
							// The position is read after the teleport, so the sound plays at the
							// destination and not at the starting point.
							player.method_37908().method_43128(null, player.method_23317(), player.method_23318(),
									player.method_23321(), class_3417.field_14879, class_3419.field_15248, 1.0F, 1.0F);
						} catch (Exception e) {
							LOGGER.error("Error handling teleport", e);
						}
					});
				});

		// Register chat message command for checking stealable mobs
		ServerMessageEvents.CHAT_MESSAGE.register((message, player, params) -> {
			// The text is trimmed before matching, so "  mobs " still counts as the list command.
			String content = message.method_46291().getString().trim();
			if (content.equalsIgnoreCase("Mobs")) {
				StringBuilder sb = new StringBuilder("Stealable DNA mobs: ");
				boolean first = true;
				for (DnaType t : DnaType.values()) {
					if (t != DnaType.NONE) {
						if (!first)
							sb.append(", ");
						sb.append(t.getDisplayName());
						first = false;
					}
				}
				// Example: with PIG first among the non-NONE types, the reply starts "Stealable
				// DNA mobs: Pig, ..." with no leading comma, because first is cleared only after
				// the first name is added.
				player.method_7353(class_2561.method_43470(sb.toString()).method_27692(class_124.field_1075), false);
			} else if (content.toLowerCase().endsWith(" controls")) {
				// The suffix is cut by length, then the rest is trimmed and lowercased; "Ender
				// Dragon controls" yields "ender dragon", which is compared with each lowercased
				// display name.
				String mobName = content.substring(0, content.length() - " controls".length()).trim().toLowerCase();
				DnaType match = null;
				for (DnaType t : DnaType.values()) {
					if (t != DnaType.NONE && t.getDisplayName().toLowerCase().equals(mobName)) {
						match = t;
						break;
					}
				}
				if (match != null) {
					player.method_7353(class_2561.method_43470(getControlsText(match)).method_27692(class_124.field_1054),
							false);
				} else {
					player.method_7353(class_2561.method_43470("Unknown mob name.").method_27692(class_124.field_1061),
							false);
				}
			}
		});

		// Let go of a player's DNA when the player leaves
		ServerPlayConnectionEvents.DISCONNECT.register(
				(handler, server) -> DnaAbilityManager.onPlayerDisconnect(handler.field_14140));

		LOGGER.info("DNA Stealing Syringe Mod initialized!");
	}

	/**
	 * Action codes are 0 to 3, as the branch comments below note. Any other byte, or a DNA type
	 * with no case for that action, falls through and does nothing.
	 */
	private void handleDnaAbility(class_3222 player, DnaType dna, byte action) {
		class_3218 world = player.method_51469();

		if (action == 0) {
			// X key
			switch (dna) {
				case PIG -> world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
						class_3417.field_14615, class_3419.field_15248, 1.0F, 1.0F);
				case WARDEN -> shootSonicBoom(player, world);
				default -> {
				}
			}
		} else if (action == 1) {
			// Left-click
			switch (dna) {
				case BLAZE -> shootBlazeFire(player, world);
				case GHAST -> shootGhastFireball(player, world);
				case BREEZE -> shootWindCharge(player, world);
				case WITHER -> shootWitherSkull(player, world);
				case ENDER_DRAGON -> breatheDragonFire(player, world);
				case CHICKEN -> shootEgg(player, world);
				default -> {
				}
			}
		} else if (action == 2) {
			// Sneak + right-click
			switch (dna) {
				case COW -> placeMilkBlock(player, world);
				case LLAMA -> shootLlamaSpit(player, world);
				case EVOKER -> summonEvokerFangs(player, world);
				case SPIDER -> placeCobweb(player, world);
				default -> {
				}
			}
		} else if (action == 3) {
			// Sneak + C
			if (dna == DnaType.EVOKER) {
				spawnEvokerVexes(player, world);
			}
		}
	}

	/**
	 * blazeFire, ghastFireball, witherSkull and dragonFire share one shape: build a projectile
	 * with the look vector scaled (1.5, 0.5, 0.8 and 0.5 here), move it to the eye position with
	 * method_33574, spawn it and play a sound at the player's feet.
	 */
	private void shootBlazeFire(class_3222 player, class_3218 world) {
		class_1677 fireball = new class_1677(world, player,
				player.method_5720().method_1021(1.5D));
		fireball.method_33574(player.method_33571());
		world.method_8649(fireball);
		world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
				class_3417.field_14970, class_3419.field_15248, 1.0F, 1.0F);
	}

	private void shootGhastFireball(class_3222 player, class_3218 world) {
		class_1674 fireball = new class_1674(world, player, player.method_5720().method_1021(0.5D), 1);
		fireball.method_33574(player.method_33571());
		world.method_8649(fireball);
		world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
				class_3417.field_15231, class_3419.field_15248, 1.0F, 1.0F);
	}

	private void shootWindCharge(class_3222 player, class_3218 world) {
		// The charge starts at the player's x and z with the height from method_23320;
		// method_24919 then sets its motion from pitch and yaw at speed 1.5 with divergence 1.0.
		class_8956 windCharge = new class_8956(player, world,
				player.method_19538().field_1352, player.method_23320(), player.method_19538().field_1350);
		windCharge.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 1.5F,
				1.0F);
		world.method_8649(windCharge);
		world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
				class_3417.field_49045, class_3419.field_15248, 1.0F, 1.0F);
	}

	private void shootWitherSkull(class_3222 player, class_3218 world) {
		class_1687 skull = new class_1687(world, player, player.method_5720().method_1021(0.8D));
		skull.method_33574(player.method_33571());
		world.method_8649(skull);
		world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
				class_3417.field_14588, class_3419.field_15248, 1.0F, 1.0F);
	}

	private void shootSonicBoom(class_3222 player, class_3218 world) {
		class_243 lookVec = player.method_5720();
		class_243 start = player.method_33571();
		class_243 end = start.method_1019(lookVec.method_1021(20.0D));
		// The box is axis-aligned, so it spans the 20-block segment plus 1 on every side. Looking
		// straight along x it is about 22 by 2 by 2. Looking at 45 degrees across x and z it is
		// about 16 by 16 across, so it takes in much more than a thin beam.
		class_238 box = new class_238(start, end).method_1014(1.0D);
		world.method_8390(class_1309.class, box, e -> e != player).forEach(entity -> {
			// Every living entity in the box except the shooter takes 20 damage and gets an effect
			// for 100 ticks at amplifier 0, which is 5 seconds at 20 ticks per second.
			entity.method_64397(world,
					player.method_48923().method_48821(player), 20.0F);
			entity.method_6092(new class_1293(class_1294.field_38092, 100, 0));
		});
		world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
				class_3417.field_38830, class_3419.field_15248, 3.0F, 1.0F);
	}

	private void breatheDragonFire(class_3222 player, class_3218 world) {
		class_1670 fireball = new class_1670(world, player, player.method_5720().method_1021(0.5D));
		fireball.method_33574(player.method_33571());
		world.method_8649(fireball);
		world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
				class_3417.field_14934, class_3419.field_15248, 1.0F, 1.0F);
	}

	private void placeMilkBlock(class_3222 player, class_3218 world) {
		// The ray reaches at most 5 blocks from the eyes; the block goes into the cell next to the
		// hit face, and only if that cell is empty, so nothing already there is replaced.
		class_3965 hit = raycast(player, 5.0D);
		if (hit.method_17783() == class_239.class_240.field_1332) {
			class_2338 pos = hit.method_17777().method_10093(hit.method_17780());
			if (world.method_8320(pos).method_26215()) {
				world.method_8501(pos, class_2246.field_10107.method_9564());
				world.method_8396(null, pos, class_3417.field_21073, class_3419.field_15245,
						1.0F, 1.0F);
			}
		}
	}

	private void shootEgg(class_3222 player, class_3218 world) {
		class_1681 egg = new class_1681(world, player, new class_1799(class_1802.field_8803));
		egg.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 1.5F,
				1.0F);
		egg.method_33574(player.method_33571());
		world.method_8649(egg);
		world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
				class_3417.field_15219, class_3419.field_15248, 1.0F, 1.0F);
	}

	private void shootLlamaSpit(class_3222 player, class_3218 world) {
		class_243 start = player.method_33571();
		class_243 dir = player.method_5720();
		class_243 end = start.method_1019(dir.method_1021(12.0D));
		class_238 box = new class_238(start, end).method_1014(1.0D);
		// Only the first entity in the list that the query returns is hit, for 6 damage. The
		// list's order is whatever the query yields, so this is not guaranteed to be the nearest
		// target.
		class_1309 target = world.method_8390(class_1309.class, box, e -> e != player).stream()
				.findFirst().orElse(null);
		if (target != null) {
			target.method_64397(world,
					player.method_48923().method_48812(player), 6.0F);
		}
		// Particles go at 13 points from i = 0 to 12, one block apart along the look direction,
		// with 3 particles at each point.
		for (int i = 0; i <= 12; i++) {
			class_243 p = start.method_1019(dir.method_1021(i));
			world.method_65096(class_2398.field_11228, p.field_1352, p.field_1351, p.field_1350,
					3, 0.01D, 0.01D, 0.01D, 0.0D);
		}
		world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
				class_3417.field_14789, class_3419.field_15248, 1.0F, 1.0F);
	}

	private void summonEvokerFangs(class_3222 player, class_3218 world) {
		// Setting y to zero and normalizing keeps a flat unit direction, so the fangs stay at the
		// player's feet height even when looking up or down.
		class_243 lookVec = player.method_5720().method_18805(1.0D, 0.0D, 1.0D).method_1029();
		for (int i = 1; i <= 5; i++) {
			double x = player.method_23317() + lookVec.field_1352 * i;
			double z = player.method_23321() + lookVec.field_1350 * i;
			double y = player.method_23318();
			// Example: looking along +x gives lookVec (1, 0, 0), so fangs appear at x+1 to x+5
			// with an angle of atan2(0, 1), which is 0 degrees.
			class_1669 fangs = new class_1669(world, x, y, z,
					(float) Math.toDegrees(Math.atan2(lookVec.field_1350, lookVec.field_1352)), 0, player);
			world.method_8649(fangs);
		}
		world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
				class_3417.field_14858, class_3419.field_15248, 1.0F, 1.0F);
	}

	private void spawnEvokerVexes(class_3222 player, class_3218 world) {
		double radius = 1.5D;
		for (int i = 0; i < 3; i++) {
			// The angles are 0, 120 and 240 degrees; with radius 1.5 the vexes land at (x+1.5, z),
			// (x-0.75, z+1.30) and (x-0.75, z-1.30).
			double angle = 2.0D * Math.PI / 3.0D * i;
			double x = player.method_23317() + Math.cos(angle) * radius;
			double z = player.method_23321() + Math.sin(angle) * radius;
			double y = player.method_23318();
			class_1634 vex = new class_1634(class_1299.field_6059, world);
			vex.method_5808(x, y, z, player.method_36454(), 0.0F);
			world.method_8649(vex);
		}
		world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
				class_3417.field_15193, class_3419.field_15248, 1.0F, 1.0F);
	}

	private void placeCobweb(class_3222 player, class_3218 world) {
		class_3965 hit = raycast(player, 5.0D);
		if (hit.method_17783() == class_239.class_240.field_1332) {
			class_2338 pos = hit.method_17777().method_10093(hit.method_17780());
			if (world.method_8320(pos).method_26215()) {
				world.method_8501(pos, class_2246.field_10343.method_9564());
				world.method_8396(null, pos, class_3417.field_15226, class_3419.field_15245,
						1.0F, 1.0F);
			}
		}
	}

	/**
	 * The ray runs from the eye position along the look vector for maxDistance blocks and passes
	 * the player as the context entity. It is shared by placeMilkBlock and placeCobweb.
	 */
	private class_3965 raycast(class_1657 player, double maxDistance) {
		class_243 start = player.method_33571();
		class_243 lookVec = player.method_5720();
		class_243 end = start.method_1019(lookVec.method_1021(maxDistance));
		return player.method_37908().method_17742(new class_3959(start, end,
				class_3959.class_3960.field_17559, class_3959.class_242.field_1348, player));
	}

	/**
	 * The key goes into the settings before the factory builds the item, and the item is then
	 * stored in the item registry under that same key.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key,
			Function<class_1792.class_1793, T> factory,
			class_1792.class_1793 settings) {
		class_1792.class_1793 idSettings = settings.method_63686(key);
		T item = factory.apply(idSettings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}

	/**
	 * Used only by the " controls" chat command; any DnaType without its own case, NONE among
	 * them, gets the default text.
	 */
	private String getControlsText(DnaType dna) {
		return switch (dna) {
			case PIG -> "Press X to oink.";
			case WARDEN -> "Blindness + glowing foes; Press X to sonic boom.";
			case BLAZE -> "Creative flight. Left-click to shoot small fireballs. Fire resistant.";
			case GHAST -> "Creative flight. Left-click to shoot big fireballs.";
			case BREEZE -> "Left-click to shoot wind charges. Speed II active.";
			case WITHER -> "Creative flight. Left-click to shoot wither skulls.";
			case ENDER_DRAGON -> "Glide like elytra; Left-click to breathe dragon fire.";
			case CHICKEN -> "Sneak + Left-click to throw an egg. Slow falling active.";
			case COW -> "Sneak + Right-click to place a white block. Sneak + Left-click to spray milk.";
			case LLAMA -> "Sneak + Right-click to spit dealing 3 hearts.";
			case EVOKER -> "Sneak + Right-click to summon fangs. Sneak + C to spawn 3 Vexes.";
			case SPIDER -> "Walk into walls to climb. Sneak + Right-click to place cobwebs.";
			case ENDERMAN -> "Press V to aim and teleport to a block. Avoid water.";
			case SLIME -> "No fall damage. Bounce higher after falls.";
			case CREEPER -> "Approach mobs to explode. Explosion is lethal to you.";
			case SHEEP -> "Jump over a fence at night to turn it to day.";
			case ZOMBIE -> "Hit mobs to turn them into zombies.";
			case PHANTOM -> "Glide like elytra; slow falling active.";
			case FROG -> "Hold crouch to charge jump; release to leap high.";
			case RABBIT -> "Speed V and higher jumps.";
			case PUFFERFISH -> "Touching mobs poisons them.";
			case SQUID -> "Breathe underwater; emit ink when hit.";
			case TURTLE -> "Max armor-like resistance.";
			case STRIDER -> "Walk on lava.";
			case GOAT -> "Sprint into mobs to ram them far away.";
			default -> "No special controls.";
		};
	}
}
