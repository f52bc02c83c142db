// Stand-in for Minecraft's LivingEntity: health, effects, a held stack, item use, hand swings, jumps and falls.
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.main.Main;

public class class_1309 extends class_1297 {
	public float health, field_6251;
	public final Map<String, class_1293> effects = new TreeMap<>();
	public class_1799 mainHand = new class_1799(class_1802.field_8162);
	public class_1799 activeStack;
	private int useTimeLeft, swingTicks;

	public class_1309(class_1299<?> type, class_1937 world) {
		super(type, world);
		health = type.maxHealth;
	}

	public void tick() {
		effects.values().removeIf(effect -> --effect.duration <= 0);
		swingTicks = swingTicks > 0 && swingTicks < 6 ? swingTicks + 1 : 0;
		field_6251 = swingTicks / 6.0F;
		if (activeStack != null && --useTimeLeft <= 0) {
			mainHand = activeStack.finishUsing(world, this);
			activeStack = null;
		}
	}

	public void swingHand() {
		swingTicks = 1;
		field_6251 = swingTicks / 6.0F;
	}

	/**
	 * Damage comes straight off health in this stub, with no armor, resistance or invulnerability
	 * ticks; Minecraft reduces or refuses it.
	 */
	public boolean method_64397(class_3218 world, class_1282 source, float amount) {
		if (removed) {
			return false;
		}
		health -= amount;
		Main.print("[damage] %s took %.1f %s damage, health %.1f", type.id, amount, source.name(), health);
		if (health <= 0) {
			Main.print("[death] " + type.id);
			method_31472();
		}
		return true;
	}

	public boolean method_6092(class_1293 effect) {
		effects.put(effect.effect, effect);
		return true;
	}

	public class_1799 method_5998(class_1268 hand) {
		return mainHand;
	}

	public class_1799 method_6047() {
		return mainHand;
	}

	public void method_6019(class_1268 hand) {
		activeStack = method_5998(hand);
		useTimeLeft = activeStack.getItem().method_7881(activeStack, this);
	}

	public boolean method_6082(double x, double y, double z, boolean particleEffects) {
		method_5814(x, y, z);
		return true;
	}

	public boolean handleFallDamage(double fallDistance, float damagePerDistance, class_1282 damageSource) {
		int damage = (int) Math.ceil((fallDistance - 3) * damagePerDistance);
		return damage > 0 && method_64397((class_3218) world, damageSource, damage);
	}

	public void jump() {
		method_18800(velocity.field_1352, 0.42, velocity.field_1350);
	}

	/**
	 * Always false in this stub; Minecraft checks for ladders and vines.
	 */
	public boolean isClimbing() {
		return false;
	}

	@Override
	public String toString() {
		return String.format(java.util.Locale.ROOT, "%s at %s velocity %s health %.1f effects %s", type.id, pos, velocity, health, effects.values());
	}
}
