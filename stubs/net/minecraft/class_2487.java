// Stand-in for Minecraft's NbtCompound: string values by key.
package net.minecraft;

import java.util.Optional;
import java.util.TreeMap;

/**
 * Only string values are held in this stub; Minecraft's compound holds any tag.
 */
public class class_2487 {
	private final TreeMap<String, String> values = new TreeMap<>();

	public boolean method_10545(String key) {
		return values.containsKey(key);
	}

	public Optional<String> method_10558(String key) {
		return Optional.ofNullable(values.get(key));
	}

	public void method_10582(String key, String value) {
		values.put(key, value);
	}

	public class_2487 copy() {
		class_2487 copy = new class_2487();
		copy.values.putAll(values);
		return copy;
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
