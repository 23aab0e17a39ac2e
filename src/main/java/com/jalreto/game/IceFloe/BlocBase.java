/*
 * Base of every board piece. The constructor registers the piece in StageGame's tables, push
 * starts a slide, and onAction moves it a step each frame until it stops or falls in. StageGame.mv
 * counts the pieces in motion; when stop brings it back to zero, the board is checked for a loss
 * or a win. Sprites come from a static cache of scaled bitmaps, shared with the overlays.
 */
package com.jalreto.game.IceFloe;

import android.graphics.Bitmap;

import com.jalreto.game.engine.Game;

/**
 * A piece of the board. Ground tiles (BlocWater) sit in StageGame.low, animals in StageGame.mat
 * and StageGame.blocs. x, y is the centre of the cell in buffer pixels.
 */
public abstract class BlocBase {

	/**
	 * t is the piece code from the level data: 6 is a penguin, and 101 and above are the animals
	 * that must leave the ice (see stop). e marks a piece that fell in and is out of play.
	 */
	public float x, y, tx, ty, dist;
	public int col, row, t;
	public int d = -1;
	public boolean e;

	/** Bitmap ids of the animation, drawn in turn. */
	protected int[] frames;
	protected int ticksPerFrame = 6;

	private boolean moving;
	private int dir;

	/**
	 * Indexed by bitmap id, so ids must be below 128. Only one size is kept per id: the first size
	 * asked for wins.
	 */
	private static final Bitmap[] cache = new Bitmap[128];

	public BlocBase(int col, int row, int t, boolean ground) {
		this.col = col;
		this.row = row;
		this.t = t;
		x = StageGame.col2px(col);
		y = StageGame.row2px(row);
		if (ground) {
			StageGame.low[col][row] = this;
		} else {
			StageGame.mat[col][row] = this;
			StageGame.blocs.add(this);
		}
	}

	/**
	 * Bitmap k scaled to fit a square of size px, keeping its proportions. Each id is scaled once.
	 */
	public static Bitmap fit(int k, int size) {
		Bitmap b = cache[k];
		if (b == null || b.isRecycled()) {
			Bitmap src = Game.getBitmap(k);
			// The scale comes from the longer side. An 80x40 source with size 40 gives f 0.5, so a
			// 40x20 bitmap; max(1, ...) keeps a very thin side at one pixel.
			float f = (float) size / Math.max(src.getWidth(), src.getHeight());
			int w = Math.max(1, (int) (src.getWidth() * f));
			int h = Math.max(1, (int) (src.getHeight() * f));
			b = Bitmap.createScaledBitmap(src, w, h, true);
			cache[k] = b;
		}
		return b;
	}

	/**
	 * Starts a slide in direction d (StageGame.via). Nothing happens when the first cell is not
	 * free; otherwise the move is counted and the piece slides in onAction().
	 */
	public void push(int d) {
		// d and dist are cleared even when the push is refused.
		this.d = -1;
		dist = 0;
		// A sliding or fallen piece ignores pushes.
		if (moving || e) return;
		int c = col + StageGame.via[d][0];
		int r = row + StageGame.via[d][1];
		// A blocked first cell costs no move and starts nothing.
		if (!StageGame.isFree(c, r)) return;
		// moves counts the player's moves. mv counts the pieces in motion, and stop reads it.
		StageGame.moves++;
		StageGame.computeMoveLabel();
		StageGame.mv++;
		moving = true;
		dir = d;
		// mat changes at once, so other pieces see the new cell as taken while this one is still
		// gliding on screen.
		enter(c, r);
	}

	/** Takes the next cell in mat; x, y catch up in onAction(). */
	private void enter(int c, int r) {
		// The old cell is emptied before the new one is taken, so the piece is in exactly one mat
		// cell.
		StageGame.mat[col][row] = null;
		col = c;
		row = r;
		StageGame.mat[col][row] = this;
	}

	private static float approach(float v, float to, float step) {
		// Steps v toward to without passing it: v 95, to 100, step 10 gives 100.
		if (v < to) return Math.min(v + step, to);
		if (v > to) return Math.max(v - step, to);
		return v;
	}

	public void onAction() {
		if (!moving) return;
		float px = StageGame.col2px(col);
		float py = StageGame.row2px(row);
		// 10 scaled pixels a frame. approach clamps, so x and y land exactly on the cell centre,
		// which the != test below needs.
		float s = Game.scalef(10);
		x = approach(x, px, s);
		y = approach(y, py, s);
		if (x != px || y != py) return;
		// In the cell: open water and the type-3 tile take the piece, else it goes on while it can.
		BlocBase g = StageGame.low[col][row];
		// A null ground cell, such as the border, counts as water too. fDelete tells StageGame
		// that a piece fell.
		if (g == null || g.t == 0 || g.t == 3) {
			e = true;
			StageGame.fDelete = true;
			StageGame.splash.show(x, y);
			App.vibrate();
			// stop still runs, so mv drops and the end-of-move check happens.
			stop();
			return;
		}
		int c = col + StageGame.via[dir][0];
		int r = row + StageGame.via[dir][1];
		// The slide goes on one cell at a time in the push direction until the next cell is not
		// free.
		if (StageGame.isFree(c, r)) {
			enter(c, r);
		} else {
			stop();
		}
	}

	private void stop() {
		moving = false;
		// Each moving piece decrements mv once, so mv is 0 only when the last one has stopped.
		StageGame.mv--;
		if (StageGame.mv != 0) return;
		// Last moving piece: a fallen penguin loses, no theme animal left on the ice wins.
		BlocBase penguin = null;
		boolean left = false;
		int n = StageGame.blocs.size();
		for (int i = 0; i < n; i++) {
			BlocBase b = StageGame.blocs.get(i);
			// If several penguins fell, the last one in blocs is the one shown frozen.
			if (b.e && b.t == 6) penguin = b;
			if (!b.e && b.t >= 101) left = true;
		}
		if (penguin != null) {
			StageGame.fLoose = true;
			StageGame.frozen.show(penguin.x, penguin.y);
		} else if (!left && !(Mode.isTimeAttack() && StageGame.timeAttackLoose)) {
			StageGame.onGameWin();
		}
	}

	public void onRender() {
		if (frames == null) return;
		// col*3 + row*5 gives each cell its own phase, so the pieces do not animate in step. Tick
		// 12 at col 1, row 0 gives 15/6 = 2, frame 2 of 3.
		int i = (int) ((Game.tick + col * 3 + row * 5) / ticksPerFrame) % frames.length;
		Bitmap b = fit(frames[i], Game.scalei(40));
		Game.drawBitmap(b, (int) x - b.getWidth() / 2, (int) y - b.getHeight() / 2);
	}
}
