// Stand-in for Minecraft's Vec3d.
package net.minecraft;

import java.util.Locale;

public class class_243 {
	public final double field_1352, field_1351, field_1350;

	public class_243(double x, double y, double z) {
		field_1352 = x;
		field_1351 = y;
		field_1350 = z;
	}

	public class_243 method_1019(class_243 v) {
		return new class_243(field_1352 + v.field_1352, field_1351 + v.field_1351, field_1350 + v.field_1350);
	}

	public class_243 method_1020(class_243 v) {
		return method_1019(v.method_1021(-1));
	}

	public class_243 method_1021(double factor) {
		return method_18805(factor, factor, factor);
	}

	public class_243 method_18805(double x, double y, double z) {
		return new class_243(field_1352 * x, field_1351 * y, field_1350 * z);
	}

	public double method_1022(class_243 v) {
		return v.method_1020(this).length();
	}

	public class_243 method_1029() {
		double length = length();
		return length < 1.0E-4 ? new class_243(0, 0, 0) : method_1021(1 / length);
	}

	private double length() {
		return Math.sqrt(field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350);
	}

	/**
	 * Unlike Minecraft's "(x, y, z)" at full precision, this prints two decimals separated by
	 * spaces, and adding 0.0 turns -0.0 into 0.00.
	 */
	@Override
	public String toString() {
		return String.format(Locale.ROOT, "%.2f %.2f %.2f", field_1352 + 0.0, field_1351 + 0.0, field_1350 + 0.0);
	}
}
