/*
 * Static arcade difficulty (0 easy, 1 normal, 2 hard), set by StageDifficulty. getString maps it
 * to a text resource.
 */
package com.jalreto.game.IceFloe;

import com.jalreto.game.engine.Game;

/** The arcade hardness shown in the top bar. */
public final class Hardness {

	private static int hardness = 1;

	public static void setEasy() {
		hardness = 0;
	}

	public static void setNormal() {
		hardness = 1;
	}

	public static void setHard() {
		hardness = 2;
	}

	public static String getString() {
		switch (hardness) {
			case 0:
				return Game.getResString(R.string.res_easy);
			case 2:
				return Game.getResString(R.string.res_hard);
			default:
				// Normal, and any other value, show as medium.
				return Game.getResString(R.string.res_medium);
		}
	}
}
