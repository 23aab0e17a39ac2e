/*
 * Board animal whose three frames BlocBase.onRender cycles through. Moves are handled by the base
 * class.
 */
package com.jalreto.game.IceFloe;

public final class BlocOtarie extends BlocBase {

	public BlocOtarie(int col, int row, int t, boolean ground) {
		super(col, row, t, ground);
		frames = new int[] { K.GFX_OBSTACLES_OTARIE_OTARIE_01, K.GFX_OBSTACLES_OTARIE_OTARIE_02, K.GFX_OBSTACLES_OTARIE_OTARIE_03 };
	}
}
