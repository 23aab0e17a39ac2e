package com.jalreto.game.IceFloe;

public final class BlocInouit extends BlocBase {

	public BlocInouit(int col, int row, int t, boolean ground) {
		super(col, row, t, ground);
		frames = new int[] { 55, 56, 57 };
	}
}
