// Stand-in for Minecraft's DamageSources.
package net.minecraft;

public class class_8109 {
	/**
	 * The attacker argument is ignored and each call builds a new source from a name alone,
	 * whereas Minecraft's DamageSources records the attacker on it.
	 */
	public class_1282 method_48821(class_1297 attacker) {
		return new class_1282("sonic_boom");
	}

	public class_1282 method_48812(class_1309 attacker) {
		return new class_1282("mob_attack");
	}

	public class_1282 method_48831() {
		return new class_1282("magic");
	}

	public class_1282 method_48824() {
		return new class_1282("drown");
	}

	public class_1282 method_48807(class_1297 source) {
		return new class_1282("explosion");
	}
}
