// Stand-in for Minecraft's Entity: a type, a world, a position, velocity, rotation and movement flags.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
	public final class_1299<?> type;
	public class_1937 world;
	public UUID uuid = UUID.randomUUID();
	public class_243 pos = new class_243(0, 0, 0), velocity = pos;
	public float yaw, pitch;
	public boolean removed, sneaking, sprinting, touchingWater, field_5976, field_6007;
	private static final class_8109 DAMAGE_SOURCES = new class_8109();

	public class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
	}

	static class_243 rotation(float pitch, float yaw) {
		double p = Math.toRadians(pitch), y = Math.toRadians(-yaw);
		return new class_243(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
	}

	public boolean method_5624() {
		return sprinting;
	}

	public UUID method_5667() {
		return uuid;
	}

	public boolean method_5715() {
		return sneaking;
	}

	public class_243 method_5720() {
		return rotation(pitch, yaw);
	}

	public void method_5762(double x, double y, double z) {
		velocity = velocity.method_1019(new class_243(x, y, z));
	}

	public boolean method_5799() {
		return touchingWater;
	}

	public void method_5808(double x, double y, double z, float yaw, float pitch) {
		method_5814(x, y, z);
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public void method_5814(double x, double y, double z) {
		pos = new class_243(x, y, z);
	}

	/**
	 * Every entity gets the same 0.6 by 1.8 box in this stub, unlike Minecraft, where the size
	 * comes from the entity's type and pose.
	 */
	public class_238 method_5829() {
		return new class_238(pos.field_1352 - 0.3, pos.field_1351, pos.field_1350 - 0.3, pos.field_1352 + 0.3, pos.field_1351 + 1.8, pos.field_1350 + 0.3);
	}

	public class_1299<?> method_5864() {
		return type;
	}

	public class_243 method_18798() {
		return velocity;
	}

	public void method_18800(double x, double y, double z) {
		velocity = new class_243(x, y, z);
	}

	public class_243 method_19538() {
		return pos;
	}

	public double method_23317() {
		return pos.field_1352;
	}

	public double method_23318() {
		return pos.field_1351;
	}

	/**
	 * Eye height is a fixed 1.62 for every entity in this stub; Minecraft takes it from type and
	 * pose, so sneaking lowers it.
	 */
	public double method_23320() {
		return pos.field_1351 + 1.62;
	}

	public double method_23321() {
		return pos.field_1350;
	}

	public class_2338 method_24515() {
		return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
	}

	public void method_31472() {
		removed = true;
		world.entities.remove(this);
	}

	public class_243 method_33571() {
		return new class_243(pos.field_1352, method_23320(), pos.field_1350);
	}

	public void method_33574(class_243 pos) {
		this.pos = pos;
	}

	public float method_36454() {
		return yaw;
	}

	public float method_36455() {
		return pitch;
	}

	public class_1937 method_37908() {
		return world;
	}

	public class_8109 method_48923() {
		return DAMAGE_SOURCES;
	}

	@Override
	public String toString() {
		return type.id + " at " + pos;
	}
}
