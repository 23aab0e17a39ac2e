/*
 * Board animal with three animation frames. Everything else comes from BlocBase.
 */
package com.jalreto.game.IceFloe;

public final class BlocOurs extends BlocBase {

	public BlocOurs(int col, int row, int t, boolean ground) {
		super(col, row, t, ground);
		frames = new int[] { K.GFX_OBSTACLES_OURS_OURS_01, K.GFX_OBSTACLES_OURS_OURS_02, K.GFX_OBSTACLES_OURS_OURS_03 };
	}
}
