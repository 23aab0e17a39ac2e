/*
 * Value holder for one solution move, filled by DataLevel from three digits and read by Arrow.
 */
package com.jalreto.game.IceFloe;

/**
 * One solution move: the animal on playfield cell (x, y), 0-based, is pushed in direction d (0
 * up, 1 right, 2 down, 3 left, as StageGame.via).
 */
public final class DataMove {
	public int x, y, d;

	public DataMove(int x, int y, int d) {
		this.x = x;
		this.y = y;
		this.d = d;
	}
}
