// Stand-in for Minecraft's ClientPlayerEntity: in this single-player game one player object serves both sides.
package net.minecraft;

public class class_746 extends class_3222 {
	public class_746(class_1937 world) {
		super(world);
	}
}
