// Stand-in for Minecraft's FireballEntity.
package net.minecraft;

public class class_1674 extends class_1676 {
	/**
	 * Owner and explosion power are ignored in this stub; Minecraft uses both.
	 */
	public class_1674(class_1937 world, class_1309 owner, class_243 velocity, int explosionPower) {
		super("fireball", world, velocity);
	}
}
