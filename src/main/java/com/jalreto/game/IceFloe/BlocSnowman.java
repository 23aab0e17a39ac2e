package com.jalreto.game.IceFloe;

public final class BlocSnowman extends BlocBase {

	public BlocSnowman(int col, int row, int t, boolean ground) {
		super(col, row, t, ground);
		frames = new int[] { 97, 98, 99 };
	}
}
