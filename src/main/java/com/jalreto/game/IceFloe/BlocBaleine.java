package com.jalreto.game.IceFloe;

public final class BlocBaleine extends BlocBase {

	public BlocBaleine(int col, int row, int t, boolean ground) {
		super(col, row, t, ground);
		frames = new int[] { 52, 53, 54 };
	}
}
