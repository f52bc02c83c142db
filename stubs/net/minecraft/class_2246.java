// Stand-in for Minecraft's Blocks: air, stone to build with, and the blocks the mod places or checks.
package net.minecraft;

public class class_2246 {
	public static final class_2248 AIR = new class_2248("air"), STONE = new class_2248("stone"),
			field_10107 = new class_2248("white_concrete"), field_10343 = new class_2248("cobweb"),
			field_10620 = new class_2248("oak_fence"), field_10020 = new class_2248("spruce_fence"),
			field_10299 = new class_2248("birch_fence"), field_10319 = new class_2248("jungle_fence"),
			field_10132 = new class_2248("acacia_fence"), field_10144 = new class_2248("dark_oak_fence"),
			field_37565 = new class_2248("mangrove_fence"), field_40290 = new class_2248("cherry_fence"),
			field_22132 = new class_2248("crimson_fence"), field_22133 = new class_2248("warped_fence");
}
