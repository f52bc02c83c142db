// Stand-in for Minecraft's ServerWorld: the world of the integrated server.
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_3218 extends class_1937 {
	public void method_29199(long timeOfDay) {
		this.timeOfDay = timeOfDay;
	}

	public void method_65096(String particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
		Main.print("[particle] %s x%d at %.2f %.2f %.2f", particle, count, x, y, z);
	}
}
