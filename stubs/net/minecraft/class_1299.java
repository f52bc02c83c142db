// Stand-in for Minecraft's EntityType: mob types, found by their id, with their full health.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1299<T> {
	public static final Map<String, class_1299<?>> BY_ID = new HashMap<>();
	public static final class_1299<class_1309> field_6091 = mob("enderman", 40), field_6069 = mob("slime", 16),
			field_6046 = mob("creeper", 20), field_6085 = mob("cow", 10), field_6132 = mob("chicken", 4), field_6115 = mob("sheep", 8),
			field_6093 = mob("pig", 10), field_6078 = mob("phantom", 20), field_38095 = mob("warden", 500), field_6099 = mob("blaze", 20),
			field_6107 = mob("ghast", 10), field_47244 = mob("breeze", 30), field_6079 = mob("spider", 16), field_6090 = mob("evoker", 24),
			field_37419 = mob("frog", 10), field_6074 = mob("llama", 22), field_30052 = mob("goat", 10), field_6140 = mob("rabbit", 3),
			field_6062 = mob("pufferfish", 3), field_6114 = mob("squid", 10), field_6113 = mob("turtle", 30), field_23214 = mob("strider", 20),
			field_6119 = mob("wither", 300), field_6116 = mob("ender_dragon", 200);
	public static final class_1299<class_1642> field_6051 = mob("zombie", 20);
	public static final class_1299<class_1634> field_6059 = mob("vex", 14);

	public final String id;
	float maxHealth = 20;

	public class_1299(String id) {
		this.id = id;
	}

	private static <T> class_1299<T> mob(String id, float maxHealth) {
		class_1299<T> type = new class_1299<>(id);
		type.maxHealth = maxHealth;
		BY_ID.put(id, type);
		return type;
	}

	/**
	 * Only zombie and vex get their own classes in this stub; every other type gives a plain
	 * living entity, unlike Minecraft, where each type builds its own class.
	 */
	public class_1309 create(class_1937 world) {
		return this == field_6051 ? new class_1642(world) : this == field_6059 ? new class_1634(field_6059, world) : new class_1309(this, world);
	}
}
