// Stand-in for Minecraft's EntityType: mob types, found by their id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1299<T> {
	public static final Map<String, class_1299<?>> BY_ID = new HashMap<>();
	public static final class_1299<class_1309> field_6091 = mob("enderman"), field_6069 = mob("slime"),
			field_6046 = mob("creeper"), field_6085 = mob("cow"), field_6132 = mob("chicken"), field_6115 = mob("sheep"),
			field_6093 = mob("pig"), field_6078 = mob("phantom"), field_38095 = mob("warden"), field_6099 = mob("blaze"),
			field_6107 = mob("ghast"), field_47244 = mob("breeze"), field_6079 = mob("spider"), field_6090 = mob("evoker"),
			field_37419 = mob("frog"), field_6074 = mob("llama"), field_30052 = mob("goat"), field_6140 = mob("rabbit"),
			field_6062 = mob("pufferfish"), field_6114 = mob("squid"), field_6113 = mob("turtle"), field_23214 = mob("strider"),
			field_6119 = mob("wither"), field_6116 = mob("ender_dragon");
	public static final class_1299<class_1642> field_6051 = mob("zombie");
	public static final class_1299<class_1634> field_6059 = mob("vex");

	public final String id;

	public class_1299(String id) {
		this.id = id;
	}

	private static <T> class_1299<T> mob(String id) {
		class_1299<T> type = new class_1299<>(id);
		BY_ID.put(id, type);
		return type;
	}

	public class_1309 create(class_1937 world) {
		return this == field_6051 ? new class_1642(world) : this == field_6059 ? new class_1634(field_6059, world) : new class_1309(this, world);
	}
}
