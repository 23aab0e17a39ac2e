// Stand-in for the maker's engine, written for this project: time formatting.
package com.jalreto.game.engine;

public final class TextUtils {
	private TextUtils() {
	}

	// Milliseconds as "mm:ss".
	public static String formatmmss(long ms) {
		long s = ms / 1000;
		return String.format("%02d:%02d", s / 60, s % 60);
	}
}
