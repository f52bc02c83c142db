// Stand-in for Minecraft's World: blocks in a map, entities in a list, the time, sounds and explosions.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.client.main.Main;

public class class_1937 {
	public boolean field_9236;
	public final List<class_1297> entities = new ArrayList<>();
	final Map<class_2338, class_2680> blocks = new HashMap<>();
	long time, timeOfDay;

	public void tick() {
		time++;
		timeOfDay++;
		for (class_1297 entity : List.copyOf(entities)) {
			if (entity instanceof class_1309 living && !living.removed) {
				living.tick();
			}
		}
	}

	public class_2680 method_8320(class_2338 pos) {
		return blocks.getOrDefault(pos, class_2246.AIR.method_9564());
	}

	public boolean method_8501(class_2338 pos, class_2680 state) {
		blocks.put(pos, state);
		Main.print("[block] " + state + " at " + pos);
		return true;
	}

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		return entities.stream().filter(type::isInstance).map(type::cast)
				.filter(e -> e.method_5829().intersects(box) && predicate.test(e)).toList();
	}

	public void method_8396(class_1657 except, class_2338 pos, String sound, class_3419 category, float volume, float pitch) {
		method_43128(except, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, sound, category, volume, pitch);
	}

	public void method_43128(class_1657 except, double x, double y, double z, String sound, class_3419 category, float volume, float pitch) {
		Main.print("[sound] %s at %.2f %.2f %.2f", sound, x, y, z);
	}

	public void method_60511(class_1297 except, double x, double y, double z, String sound, class_3419 category, float volume, float pitch) {
		method_43128(null, x, y, z, sound, category, volume, pitch);
	}

	/**
	 * An explosion only prints a line in this stub; Minecraft breaks blocks and hurts entities.
	 */
	public void method_8437(class_1297 entity, double x, double y, double z, float power, class_7867 source) {
		Main.print("[explosion] power %.1f at %.2f %.2f %.2f", power, x, y, z);
	}

	public long method_8510() {
		return time;
	}

	/**
	 * Day is the first half of each 24000-tick cycle in this stub; Minecraft judges it by sky
	 * darkness.
	 */
	public boolean method_8530() {
		return timeOfDay % 24000 < 12000;
	}

	public boolean method_8649(class_1297 entity) {
		entities.add(entity);
		Main.print("[spawn] " + entity.type.id + " at " + entity.pos + (entity instanceof class_1676 ? " moving " + entity.velocity : ""));
		return true;
	}

	/**
	 * Any non-air block is a full cube and the starting block is never tested in this stub;
	 * Minecraft uses block shapes and tests the start.
	 */
	public class_3965 method_17742(class_3959 context) {
		double[] start = {context.start.field_1352, context.start.field_1351, context.start.field_1350};
		double[] delta = {context.end.field_1352 - start[0], context.end.field_1351 - start[1], context.end.field_1350 - start[2]};
		int[] block = {(int) Math.floor(start[0]), (int) Math.floor(start[1]), (int) Math.floor(start[2])};
		while (true) {
			int axis = -1;
			double nearest = 1;
			for (int i = 0; i < 3; i++) {
				if (delta[i] != 0) {
					double t = ((delta[i] > 0 ? block[i] + 1 : block[i]) - start[i]) / delta[i];
					if (t < nearest) {
						nearest = t;
						axis = i;
					}
				}
			}
			class_2338 pos = new class_2338(block[0], block[1], block[2]);
			if (axis < 0) {
				return new class_3965(class_239.class_240.MISS, pos, null);
			}
			int step = delta[axis] > 0 ? 1 : -1;
			block[axis] += step;
			pos = new class_2338(block[0], block[1], block[2]);
			if (!method_8320(pos).method_26215()) {
				for (class_2350 side : class_2350.values()) {
					if (new int[] {side.x, side.y, side.z}[axis] == -step) {
						return new class_3965(class_239.class_240.field_1332, pos, side);
					}
				}
			}
		}
	}

	@Override
	public String toString() {
		return "time " + time + " time of day " + timeOfDay + (method_8530() ? " day" : " night");
	}

	public enum class_7867 {
		field_40890
	}
}
