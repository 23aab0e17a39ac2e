/*
 * Board piece with a three-frame animation. Its push and slide logic are those of BlocBase.
 */
package com.jalreto.game.IceFloe;

public final class BlocSnowman extends BlocBase {

	public BlocSnowman(int col, int row, int t, boolean ground) {
		super(col, row, t, ground);
		frames = new int[] { K.GFX_OBSTACLES_SNOWMAN_BONHOMME_01, K.GFX_OBSTACLES_SNOWMAN_BONHOMME_02, K.GFX_OBSTACLES_SNOWMAN_BONHOMME_03 };
	}
}
