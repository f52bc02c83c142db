/*
 * Enumerates the DNA kinds, each with a string id, a display name and a colour. It offers two
 * lookups: by id, to restore a type from stored text, and by entity type, to decide which mobs
 * yield which DNA. NONE is the fallback of both lookups and has no entity mapping, so it stands
 * for "no DNA".
 */
package syvono;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_124;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_2561;

public enum DnaType {
	/**
	 * Only this constant has no BY_ENTITY entry, so extraction can never produce it.
	 */
	NONE("none", "Empty", class_124.field_1080),
	ENDERMAN("enderman", "Enderman", class_124.field_1064),
	SLIME("slime", "Slime", class_124.field_1060),
	CREEPER("creeper", "Creeper", class_124.field_1077),
	COW("cow", "Cow", class_124.field_1068),
	CHICKEN("chicken", "Chicken", class_124.field_1054),
	SHEEP("sheep", "Sheep", class_124.field_1068),
	PIG("pig", "Pig", class_124.field_1076),
	ZOMBIE("zombie", "Zombie", class_124.field_1077),
	PHANTOM("phantom", "Phantom", class_124.field_1058),
	WARDEN("warden", "Warden", class_124.field_1062),
	BLAZE("blaze", "Blaze", class_124.field_1065),
	GHAST("ghast", "Ghast", class_124.field_1068),
	BREEZE("breeze", "Breeze", class_124.field_1075),
	SPIDER("spider", "Spider", class_124.field_1063),
	EVOKER("evoker", "Evoker", class_124.field_1063),
	FROG("frog", "Frog", class_124.field_1060),
	LLAMA("llama", "Llama", class_124.field_1065),
	GOAT("goat", "Goat", class_124.field_1080),
	RABBIT("rabbit", "Rabbit", class_124.field_1068),
	PUFFERFISH("pufferfish", "Pufferfish", class_124.field_1054),
	SQUID("squid", "Squid", class_124.field_1058),
	TURTLE("turtle", "Turtle", class_124.field_1060),
	STRIDER("strider", "Strider", class_124.field_1061),
	WITHER("wither", "Wither", class_124.field_1063),
	ENDER_DRAGON("ender_dragon", "Ender Dragon", class_124.field_1064);

	/**
	 * The syringe writes this id into item data and reads it back through fromId, so renaming an
	 * id makes existing stored values decode as NONE.
	 */
	private final String id;
	private final String displayName;
	private final class_124 color;

	/**
	 * Both maps are filled once in the static block below; by then every constant is constructed,
	 * so values() returns all of them.
	 */
	private static final Map<String, DnaType> BY_ID = new HashMap<>();
	private static final Map<class_1299<?>, DnaType> BY_ENTITY = new HashMap<>();

	static {
		// Ids must stay distinct: a duplicate would let the later constant overwrite the earlier
		// one and hide it from fromId.
		for (DnaType type : values()) {
			BY_ID.put(type.id, type);
		}

		// Register entity mappings
		BY_ENTITY.put(class_1299.field_6091, ENDERMAN);
		BY_ENTITY.put(class_1299.field_6069, SLIME);
		BY_ENTITY.put(class_1299.field_6046, CREEPER);
		BY_ENTITY.put(class_1299.field_6085, COW);
		BY_ENTITY.put(class_1299.field_6132, CHICKEN);
		BY_ENTITY.put(class_1299.field_6115, SHEEP);
		BY_ENTITY.put(class_1299.field_6093, PIG);
		BY_ENTITY.put(class_1299.field_6051, ZOMBIE);
		BY_ENTITY.put(class_1299.field_6078, PHANTOM);
		BY_ENTITY.put(class_1299.field_38095, WARDEN);
		BY_ENTITY.put(class_1299.field_6099, BLAZE);
		BY_ENTITY.put(class_1299.field_6107, GHAST);
		BY_ENTITY.put(class_1299.field_47244, BREEZE);
		BY_ENTITY.put(class_1299.field_6079, SPIDER);
		BY_ENTITY.put(class_1299.field_6090, EVOKER);
		BY_ENTITY.put(class_1299.field_37419, FROG);
		BY_ENTITY.put(class_1299.field_6074, LLAMA);
		BY_ENTITY.put(class_1299.field_30052, GOAT);
		BY_ENTITY.put(class_1299.field_6140, RABBIT);
		BY_ENTITY.put(class_1299.field_6062, PUFFERFISH);
		BY_ENTITY.put(class_1299.field_6114, SQUID);
		BY_ENTITY.put(class_1299.field_6113, TURTLE);
		BY_ENTITY.put(class_1299.field_23214, STRIDER);
		BY_ENTITY.put(class_1299.field_6119, WITHER);
		BY_ENTITY.put(class_1299.field_6116, ENDER_DRAGON);
	}

	DnaType(String id, String displayName, class_124 color) {
		this.id = id;
		this.displayName = displayName;
		this.color = color;
	}

	public String getId() {
		return id;
	}

	public String getDisplayName() {
		return displayName;
	}

	public class_124 getColor() {
		return color;
	}

	public class_2561 getDisplayText() {
		// The result is the name plus " DNA" in the type's colour, e.g. "Ender Dragon DNA" for
		// ENDER_DRAGON.
		return class_2561.method_43470(displayName + " DNA").method_27692(color);
	}

	public static DnaType fromId(String id) {
		// Unknown ids and "none" both yield NONE, so decoding never returns null.
		return BY_ID.getOrDefault(id, NONE);
	}

	public static DnaType fromEntity(class_1309 entity) {
		// NONE is never a map value, so this returns something other than NONE exactly when
		// canExtractFrom is true for the same entity.
		return BY_ENTITY.getOrDefault(entity.method_5864(), NONE);
	}

	public static boolean canExtractFrom(class_1309 entity) {
		return BY_ENTITY.containsKey(entity.method_5864());
	}
}
