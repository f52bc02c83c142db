// Stand-in for Minecraft's WindChargeEntity.
package net.minecraft;

public class class_8956 extends class_1676 {
	/**
	 * The player argument is ignored here; Minecraft's constructor makes that player the owner.
	 */
	public class_8956(class_1657 player, class_1937 world, double x, double y, double z) {
		super("wind_charge", world, new class_243(0, 0, 0));
		method_5814(x, y, z);
	}
}
