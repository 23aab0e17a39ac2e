package com.jalreto.game.IceFloe;

public final class BlocOurs extends BlocBase {

	public BlocOurs(int col, int row, int t, boolean ground) {
		super(col, row, t, ground);
		frames = new int[] { 61, 62, 63 };
	}
}
