// Stand-in for Minecraft's ProjectileEntity: a projectile with a velocity.
package net.minecraft;

public class class_1676 extends class_1297 {
	public class_1676(String id, class_1937 world, class_243 velocity) {
		super(new class_1299<>(id), world);
		this.velocity = velocity;
	}

	public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
		velocity = rotation(pitch, yaw).method_1021(speed);
	}
}
