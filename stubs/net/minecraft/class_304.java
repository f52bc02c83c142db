// Stand-in for Minecraft's KeyBinding: counts presses of its key until they are read.
package net.minecraft;

public class class_304 {
	public final class_3675.class_307 type;
	public final int code;
	private int timesPressed;

	public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
		this.type = type;
		this.code = code;
	}

	public void press() {
		timesPressed++;
	}

	public boolean method_1436() {
		if (timesPressed == 0) {
			return false;
		}
		timesPressed--;
		return true;
	}
}
