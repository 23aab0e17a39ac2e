package com.jalreto.game.IceFloe;

public final class BlocPingouin extends BlocBase {

	public BlocPingouin(int col, int row, int t, boolean ground) {
		super(col, row, t, ground);
		// Frames 1..32 in order: frame 29 is id 96, after 30..32.
		frames = new int[] { 65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86,
				87, 88, 89, 90, 91, 92, 96, 93, 94, 95 };
		ticksPerFrame = 2;
	}
}
