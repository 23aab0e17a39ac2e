/*
 * Board animal with a three-frame animation. Drawing, pushing and sliding all come from BlocBase.
 */
package com.jalreto.game.IceFloe;

public final class BlocBaleine extends BlocBase {

	public BlocBaleine(int col, int row, int t, boolean ground) {
		super(col, row, t, ground);
		frames = new int[] { K.GFX_OBSTACLES_BALEINE_BALEINE_01, K.GFX_OBSTACLES_BALEINE_BALEINE_02, K.GFX_OBSTACLES_BALEINE_BALEINE_03 };
	}
}
