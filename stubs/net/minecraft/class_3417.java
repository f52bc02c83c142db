// Stand-in for Minecraft's SoundEvents: the sounds the mod plays, by the use the mod makes of them.
package net.minecraft;

public class class_3417 {
	public static final String field_14879 = "entity.enderman.teleport", field_14615 = "entity.pig.ambient",
			field_14970 = "entity.blaze.shoot", field_15231 = "entity.ghast.shoot", field_49045 = "entity.wind_charge.throw",
			field_14588 = "entity.wither.shoot", field_38830 = "entity.warden.sonic_boom",
			field_14934 = "entity.ender_dragon.shoot", field_21073 = "block.place", field_15219 = "entity.egg.throw",
			field_14789 = "entity.llama.spit", field_14858 = "entity.evoker.cast_spell",
			field_15193 = "entity.evoker.prepare_summon", field_15226 = "block.cobweb.place",
			field_20613 = "item.drink", field_26973 = "item.bottle.empty", field_33439 = "entity.goat.ram_impact";
}
