// Stand-in for Fabric API's KeyBindingHelper: hands a key binding to the client.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.class_310;

public final class KeyBindingHelper {
	public static class_304 registerKeyBinding(class_304 keyBinding) {
		class_310.INSTANCE.keyBindings.add(keyBinding);
		return keyBinding;
	}
}
