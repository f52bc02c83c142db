// Stand-in for Minecraft's SmallFireballEntity.
package net.minecraft;

public class class_1677 extends class_1676 {
	/**
	 * The owner is ignored in this stub; Minecraft records it as the shooter.
	 */
	public class_1677(class_1937 world, class_1309 owner, class_243 velocity) {
		super("small_fireball", world, velocity);
	}
}
