// Stand-in for Minecraft's Items: air, the egg, and a suspicious stew and bread to eat.
package net.minecraft;

public class class_1802 {
	public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8803 = register("egg", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8766 = food("suspicious_stew");
	public static final class_1792 field_8229 = food("bread");

	private static class_1792 food(String id) {
		return register(id, new class_1792(new class_1792.class_1793()) {
			@Override
			public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
				user.method_6019(hand);
				return class_1269.field_21466;
			}

			@Override
			public int method_7881(class_1799 stack, class_1309 user) {
				return 32;
			}

			@Override
			public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
				// Eating only takes one from the stack in this stub; Minecraft also feeds the
				// user.
				stack.count--;
				return stack;
			}
		});
	}

	private static class_1792 register(String id, class_1792 item) {
		return class_2378.method_39197(class_7923.field_41178, class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("minecraft", id)), item);
	}
}
