/*
 * Every layout offset and size in these screens goes through s, which forwards to Game.scalei.
 */
package com.jalreto.game.IceFloe.layouts;

import com.jalreto.game.engine.Game;

public final class LayoutUtils {
	
	public static int s(int val) {
		return Game.scalei(val);
	}
}
