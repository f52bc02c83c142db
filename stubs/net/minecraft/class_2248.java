// Stand-in for Minecraft's Block: an id and its default state.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2248 {
	public static final Map<String, class_2248> BY_ID = new HashMap<>();

	final String id;
	private final class_2680 defaultState = new class_2680(this);

	public class_2248(String id) {
		this.id = id;
		BY_ID.put(id, this);
	}

	public class_2680 method_9564() {
		return defaultState;
	}
}
