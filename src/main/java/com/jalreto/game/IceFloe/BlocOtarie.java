package com.jalreto.game.IceFloe;

public final class BlocOtarie extends BlocBase {

	public BlocOtarie(int col, int row, int t, boolean ground) {
		super(col, row, t, ground);
		frames = new int[] { 58, 59, 60 };
	}
}
