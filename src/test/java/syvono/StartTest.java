/*
 * Checks that booting runs both initializers and weaves every mixin handler, that the syringe is
 * registered and listed in the combat tab, and that chat answers questions about mobs and their
 * controls.
 */
package syvono;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.fabricmc.loader.Launcher;

class StartTest {
	/** The mixin handlers woven into a class of the running game, by their names in the mixins. */
	private static Set<String> handlersIn(String target) throws Exception {
		Field loader = Launcher.class.getDeclaredField("loader");
		loader.setAccessible(true);
		return Arrays.stream(((ClassLoader) loader.get(null)).loadClass(target).getDeclaredMethods()).map(Method::getName)
				.filter(name -> name.contains("dna_syringe$")).map(name -> name.substring(name.indexOf("dna_syringe$")))
				.collect(Collectors.toSet());
	}

	@Test
	void bothInitializersRunAndEveryMixinApplies() throws Exception {
		assertTrue(Game.BOOT_LOG.contains("DNA Stealing Syringe Mod initialized!"), Game.BOOT_LOG);
		assertTrue(Game.BOOT_LOG.contains("DNA Stealing Syringe Client Initializer loaded."), Game.BOOT_LOG);
		// Other handlers may sit on class_1657, so only these four are required there. The next
		// two classes must hold exactly the listed handlers.
		assertTrue(handlersIn("net.minecraft.class_1657").containsAll(Set.of("dna_syringe$onTick", "dna_syringe$onAttack",
				"dna_syringe$saveDna", "dna_syringe$loadDna")));
		assertEquals(Set.of("dna_syringe$cancelFallDamage", "dna_syringe$boostJump", "dna_syringe$spiderClimb"),
				handlersIn("net.minecraft.class_1309"));
		assertEquals(Set.of("dna_syringe$purgeDnaOnSuspiciousStew"), handlersIn("net.minecraft.class_1799"));
	}

	@Test
	void syringeIsRegisteredByItsIdAndListedInTheCombatTab() {
		// tab lists the combat tab's entries, and state shows the held item.
		String out = Game.play("tab", "give dna-stealing-syringe-fbhqubnu:syvono", "state");
		assertTrue(out.contains("[tab] combat: dna-stealing-syringe-fbhqubnu:syvono"), out);
		assertTrue(out.contains("holding dna-stealing-syringe-fbhqubnu:syvono"), out);
	}

	@Test
	void chatAnswersMobsAndControlsQuestions() {
		String out = Game.play("chat Mobs", "chat Cow controls", "chat ender dragon controls", "chat Dragon controls", "chat hello there");
		// Names match without regard to case, as with Cow and ender dragon. Dragon alone is an
		// unknown name. A line without Mobs or controls gets no reply, and carriage returns are
		// stripped before comparing.
		assertEquals(String.join("\n",
				"[chat] <Player> Mobs",
				"[chat] Stealable DNA mobs: Enderman, Slime, Creeper, Cow, Chicken, Sheep, Pig, Zombie, Phantom, Warden, Blaze, Ghast, "
						+ "Breeze, Spider, Evoker, Frog, Llama, Goat, Rabbit, Pufferfish, Squid, Turtle, Strider, Wither, Ender Dragon",
				"[chat] <Player> Cow controls",
				"[chat] Sneak + Right-click to place a white block. Sneak + Left-click to spray milk.",
				"[chat] <Player> ender dragon controls",
				"[chat] Glide like elytra; Left-click to breathe dragon fire.",
				"[chat] <Player> Dragon controls",
				"[chat] Unknown mob name.",
				"[chat] <Player> hello there", ""), out.replace("\r", ""));
	}
}
