// Stand-in for Minecraft's DragonFireballEntity.
package net.minecraft;

public class class_1670 extends class_1676 {
	/**
	 * The owner is ignored in this stub; Minecraft records it as the shooter.
	 */
	public class_1670(class_1937 world, class_1309 owner, class_243 velocity) {
		super("dragon_fireball", world, velocity);
	}
}
