// Stand-in for Minecraft's PlayerEntity: abilities, messages, attacks and the player's own saved data.
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_1657 extends class_1309 {
	private final class_1656 abilities = new class_1656();

	public class_1657(class_1937 world) {
		super(new class_1299<>("player"), world);
	}

	@Override
	public void tick() {
		super.tick();
	}

	public void attack(class_1297 target) {
		if (target instanceof class_1309 living) {
			living.method_64397((class_3218) world, new class_1282("player_attack"), 1.0F);
		}
	}

	public class_1656 method_31549() {
		return abilities;
	}

	public void method_7355() {
		Main.print("[abilities] flying allowed " + abilities.field_7478);
	}

	public void method_7353(class_2561 message, boolean overlay) {
		Main.print((overlay ? "[actionbar] " : "[chat] ") + message.getString());
	}

	public void writeCustomDataToNbt(class_2487 nbt) {
		// The stand-in player has no data of its own to save.
	}

	public void readCustomDataFromNbt(class_2487 nbt) {
	}

	@Override
	public String toString() {
		return super.toString() + " flying allowed " + abilities.field_7478 + " holding " + mainHand;
	}
}
