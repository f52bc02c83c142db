// Stand-in for Minecraft's MinecraftClient: the client's player, its key bindings and the integrated server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_310 {
	public static final class_310 INSTANCE = new class_310();

	public class_746 field_1724;
	public MinecraftServer server;
	public final List<class_304> keyBindings = new ArrayList<>();
}
