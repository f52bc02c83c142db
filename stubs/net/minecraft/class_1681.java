// Stand-in for Minecraft's EggEntity.
package net.minecraft;

public class class_1681 extends class_1676 {
	/**
	 * The egg stays at the origin in this stub; Minecraft starts it at the thrower's eyes.
	 */
	public class_1681(class_1937 world, class_1309 owner, class_1799 stack) {
		super("egg", world, new class_243(0, 0, 0));
	}
}
