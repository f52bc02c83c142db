// Stand-in for Minecraft's ItemStack: an item, a count and the stack's components.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1799 {
	private final class_1792 item;
	public int count = 1;
	/**
	 * Starts empty: unlike Minecraft, no item defaults are inherited, so a type never set gives
	 * the fallback.
	 */
	private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

	public class_1799(class_1792 item) {
		this.item = item;
	}

	public class_1792 getItem() {
		return count > 0 ? item : class_1802.field_8162;
	}

	public boolean method_31574(class_1792 item) {
		return getItem() == item;
	}

	public <T> T method_57379(class_9331<T> type, T value) {
		@SuppressWarnings("unchecked")
		T previous = (T) components.put(type, value);
		return previous;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_58695(class_9331<? extends T> type, T fallback) {
		return (T) components.getOrDefault(type, fallback);
	}

	public class_1799 finishUsing(class_1937 world, class_1309 user) {
		return getItem().method_7861(this, world, user);
	}

	/**
	 * Unlike Minecraft, which writes the count and then the item, this writes the registry id and
	 * any components, with no count.
	 */
	@Override
	public String toString() {
		return class_7923.field_41178.getId(getItem()) + (components.isEmpty() ? "" : " " + components);
	}
}
