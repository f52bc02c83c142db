/*
 * Carries three doubles, x, y and z, as a message tagged with the mod id and the path teleport.
 */
package syvono.network;

import syvono.DnaStealingSyringe;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record TeleportPayload(double x, double y, double z) implements class_8710 {
	public static final class_8710.class_9154<TeleportPayload> ID = new class_8710.class_9154<>(class_2960.method_60655(DnaStealingSyringe.MOD_ID, "teleport"));
	/**
	 * Each coordinate is written with field_48553 in x, y, z order, and decoding reads them back
	 * in that same order before passing them by position to the constructor.
	 */
	public static final class_9139<class_9129, TeleportPayload> CODEC = class_9139.method_56436(
		class_9135.field_48553, TeleportPayload::x,
		class_9135.field_48553, TeleportPayload::y,
		class_9135.field_48553, TeleportPayload::z,
		TeleportPayload::new
	);
	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
