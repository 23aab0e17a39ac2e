/*
 * Board animal with a three-frame animation. All of its behaviour comes from BlocBase.
 */
package com.jalreto.game.IceFloe;

public final class BlocInouit extends BlocBase {

	public BlocInouit(int col, int row, int t, boolean ground) {
		super(col, row, t, ground);
		frames = new int[] { K.GFX_OBSTACLES_INOUIT_INOUIT_01, K.GFX_OBSTACLES_INOUIT_INOUIT_02, K.GFX_OBSTACLES_INOUIT_INOUIT_03 };
	}
}
