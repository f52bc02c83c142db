/*
 * Wraps one byte, action, as a message tagged with the mod id and the path dna_ability;
 * method_56479 returns that shared tag.
 */
package syvono.network;

import syvono.DnaStealingSyringe;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record DnaAbilityPayload(byte action) implements class_8710 {
	public static final class_8710.class_9154<DnaAbilityPayload> ID = new class_8710.class_9154<>(class_2960.method_60655(DnaStealingSyringe.MOD_ID, "dna_ability"));
	/**
	 * Encoding reads action through its accessor with field_48548, and decoding passes the byte it
	 * reads straight to the record constructor.
	 */
	public static final class_9139<class_9129, DnaAbilityPayload> CODEC = class_9139.method_56434(class_9135.field_48548, DnaAbilityPayload::action, DnaAbilityPayload::new);
	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
