// Stand-in for Minecraft's StatusEffects.
package net.minecraft;

public class class_1294 {
	/**
	 * Effects are plain strings in this stub; Minecraft's are registry entries.
	 */
	public static final String field_5906 = "slow_falling", field_5904 = "speed", field_5918 = "fire_resistance",
			field_5919 = "blindness", field_5912 = "glowing", field_5923 = "water_breathing", field_5907 = "resistance",
			field_5899 = "poison", field_38092 = "darkness";
}
