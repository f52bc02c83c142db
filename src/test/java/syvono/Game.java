package syvono;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import net.fabricmc.loader.Launcher;

/** Plays scripts through the launcher, as a player types them into the stand-in game, and returns what it printed. */
final class Game {
	/** What the mod logged while the launcher started it, before the first script. */
	static final String BOOT_LOG;

	static {
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setErr(new PrintStream(log, true));
		try {
			play();
		} finally {
			System.setErr(err);
		}
		BOOT_LOG = log.toString();
	}

	static String play(String... commands) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			Launcher.play(new BufferedReader(new StringReader(String.join("\n", commands))), new PrintStream(out, true));
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		return out.toString();
	}

	/** Takes the DNA of a mob the way a player does: punches it with the syringe and injects it. */
	static String[] withDna(String mob, String... commands) {
		String[] script = new String[commands.length + 6];
		System.arraycopy(new String[] {"spawn " + mob + " 0.5 64 30", "give dna-stealing-syringe-fbhqubnu:syvono",
				"attack " + mob, "sneak on", "use 40", "sneak off"}, 0, script, 0, 6);
		System.arraycopy(commands, 0, script, 6, commands.length);
		return script;
	}
}
