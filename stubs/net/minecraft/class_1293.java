// Stand-in for Minecraft's StatusEffectInstance: an effect, its ticks left and its amplifier.
package net.minecraft;

public class class_1293 {
	final String effect;
	int duration;
	final int amplifier;

	public class_1293(String effect, int duration, int amplifier) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public class_1293(String effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
		this(effect, duration, amplifier);
	}

	@Override
	public String toString() {
		return effect + " " + amplifier + " (" + duration + " ticks)";
	}
}
