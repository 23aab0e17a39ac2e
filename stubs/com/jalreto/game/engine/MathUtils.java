// Stand-in for the maker's engine, written for this project: random numbers and easing.
package com.jalreto.game.engine;

import java.util.Random;

public final class MathUtils {
	private static final Random sRandom = new Random();

	private MathUtils() {
	}

	public static boolean randomb() {
		return sRandom.nextBoolean();
	}

	// [0, max)
	public static int randomi(int max) {
		return sRandom.nextInt(max);
	}

	// [min, max)
	public static int randomi(int min, int max) {
		return min + sRandom.nextInt(max - min);
	}

	public static float randomf(float max) {
		return sRandom.nextFloat() * max;
	}

	public static float randomf(float min, float max) {
		return min + sRandom.nextFloat() * (max - min);
	}

	public static float length(float dx, float dy) {
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	public static float lerpAccelerate(float a, float b, float t) {
		return a + (b - a) * t * t;
	}

	public static float lerpDecelerate(float a, float b, float t) {
		return a + (b - a) * (1 - (1 - t) * (1 - t));
	}

	// Goes past b near the end, then settles on it.
	public static float lerpOvershoot(float a, float b, float t) {
		float s = t - 1;
		return a + (b - a) * (s * s * (3 * s + 2) + 1);
	}
}
