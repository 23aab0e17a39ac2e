// Stand-in for the maker's engine, written for this project: the frame rate of the loop.
package com.jalreto.game.engine;

public final class Rate {
	private static final int FPS = 25;

	public int getFps() {
		return FPS;
	}

	// Milliseconds a frame.
	public int getTime() {
		return 1000 / FPS;
	}
}
