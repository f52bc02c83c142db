// Stand-in for Minecraft's window and integrated server: one world and one player a script, driven by one command a line.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Main {
	private static final UUID ACCOUNT = UUID.randomUUID();
	private static PrintStream out = System.out;

	public static void print(String line) {
		out.println(line);
	}

	public static void print(String format, Object... args) {
		print(String.format(Locale.ROOT, format, args));
	}

	/**
	 * Minecraft's Main only has a main method that launches the game from its arguments. This one
	 * reads commands one line at a time and runs each against a single world and player. It prints
	 * what happens, reports a runtime error and moves on to the next line, and saves the player's
	 * data when the player leaves at the end of input.
	 */
	public static void play(BufferedReader in, PrintStream printer) throws IOException {
		out = printer;
		class_3218 world = new class_3218();
		class_310 client = class_310.INSTANCE;
		client.server = new MinecraftServer();
		join(world, client, new class_2487());
		for (String line; (line = in.readLine()) != null; ) {
			class_746 player = client.field_1724;
			String[] a = line.trim().split("\\s+");
			try {
				switch (a[0].toLowerCase(Locale.ROOT)) {
					case "" -> {
					}
					case "chat" -> {
						String text = line.trim().substring(4).trim();
						print("[chat] <Player> " + text);
						ServerMessageEvents.CHAT_MESSAGE.invoker().onChatMessage(new class_7471(class_2561.method_43470(text)), player, null);
					}
					case "tab" -> {
						FabricItemGroupEntries entries = new FabricItemGroupEntries();
						ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(entries);
						print("[tab] combat: " + entries.items.stream().map(item -> String.valueOf(class_7923.field_41178.getId(item))).collect(Collectors.joining(", ")));
					}
					case "state" -> {
						print("[state] " + player + ", " + world);
						world.entities.stream().filter(e -> e != player).forEach(e -> print("[state] " + e));
					}
					case "tick" -> step(world, client, a.length > 1 ? Integer.parseInt(a[1]) : 1);
					case "spawn" -> {
						class_1309 mob = class_1299.BY_ID.get(a[1]).create(world);
						mob.method_5814(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
						world.method_8649(mob);
					}
					case "give" -> {
						class_1792 item = class_7923.field_41178.get(class_2960.parse(a[1]));
						if (item == null) {
							print("[chat] Unknown item " + a[1]);
						} else {
							player.mainHand = new class_1799(item);
						}
					}
					case "attack" -> {
						player.swingHand();
						world.entities.stream().filter(e -> e != player && e.type.id.equals(a[1])).findFirst()
								.ifPresentOrElse(player::attack, () -> print("[chat] No " + a[1] + " in the world"));
					}
					case "swing" -> {
						player.swingHand();
						step(world, client, 1);
					}
					case "use" -> {
						player.mainHand.getItem().method_7836(world, player, class_1268.MAIN_HAND);
						step(world, client, Integer.parseInt(a[1]));
						player.activeStack = null;
					}
					case "tooltip" -> {
						class_1799 stack = player.mainHand;
						List<class_2561> lines = new ArrayList<>();
						stack.getItem().appendTooltip(stack, null, lines, null);
						lines.forEach(text -> print("[tooltip] " + text.getString()));
						print("[glint] " + stack.getItem().method_7886(stack));
					}
					case "press" -> {
						boolean mouse = a[1].equalsIgnoreCase("right");
						int code = mouse ? 1 : Character.toUpperCase(a[1].charAt(0));
						client.keyBindings.stream().filter(k -> k.code == code && (k.type == class_3675.class_307.field_1672) == mouse).forEach(class_304::press);
						step(world, client, 1);
					}
					case "sneak" -> player.sneaking = a[1].equals("on");
					case "sprint" -> player.sprinting = a[1].equals("on");
					case "water" -> player.touchingWater = a[1].equals("on");
					case "wall" -> player.field_5976 = a[1].equals("on");
					case "look" -> {
						player.yaw = Float.parseFloat(a[1]);
						player.pitch = Float.parseFloat(a[2]);
					}
					case "move" -> player.method_5814(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
					case "block" -> world.method_8501(new class_2338(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])),
							class_2248.BY_ID.getOrDefault(a[4], class_2246.AIR).method_9564());
					case "time" -> world.method_29199(Long.parseLong(a[1]));
					case "jump" -> player.jump();
					case "fall" -> player.handleFallDamage(Double.parseDouble(a[1]), 1.0F, new class_1282("fall"));
					case "climbing" -> print("[climbing] " + player.isClimbing());
					case "rejoin" -> {
						class_2487 data = leave(client);
						print("[saved] " + data);
						join(world, client, data);
					}
					default -> print("[error] Unknown command " + a[0]);
				}
			} catch (RuntimeException e) {
				print("[error] " + e);
			}
		}
		leave(client);
	}

	/** The player (always the same account) joins the world and reads back the saved data. */
	private static void join(class_3218 world, class_310 client, class_2487 data) {
		class_746 player = new class_746(world);
		player.uuid = ACCOUNT;
		player.method_5814(0.5, 64, 0.5);
		player.readCustomDataFromNbt(data);
		world.entities.add(player);
		client.field_1724 = player;
	}

	/** The player's data is saved and the player leaves the world. */
	private static class_2487 leave(class_310 client) {
		class_746 player = client.field_1724;
		class_2487 data = new class_2487();
		player.writeCustomDataToNbt(data);
		ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_3244(player), client.server);
		player.method_31472();
		return data;
	}

	private static void step(class_3218 world, class_310 client, int ticks) {
		for (int i = 0; i < ticks; i++) {
			ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
			client.server.runTasks();
			world.tick();
		}
	}
}
