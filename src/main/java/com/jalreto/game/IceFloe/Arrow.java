/*
 * Tutorial hint. Each frame, onAction takes the next move of the level's solution, indexed by the
 * moves made so far, and keeps the animal on that cell as target; onRender then draws the arrow
 * beside it. Solution coordinates get +1 because the grid has a border of water.
 */
package com.jalreto.game.IceFloe;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.jalreto.game.engine.Game;

/**
 * In a tutorial level, points at the piece of the next solution move and its direction. Bitmap 0
 * points up; it is turned by d * 90 degrees.
 */
public final class Arrow {

	public boolean visible = false;
	private BlocBase target;
	private int d;
	private final Paint paint = new Paint();

	public void show() {
		visible = true;
	}

	public void hide() {
		visible = false;
		target = null;
	}

	/** The next move is the one after the moves made so far, if the board still has its piece. */
	public void onAction() {
		target = null;
		// No hint while a piece slides, or once the level is won or lost.
		if (StageGame.mv != 0 || StageGame.fWin || StageGame.fLoose) return;
		DataList<DataMove> sol = App.level.getSolution();
		// After as many moves as the solution has (e.g. 5 of 5), no arrow is shown.
		if (StageGame.moves >= sol.getSize()) return;
		DataMove m = sol.get(StageGame.moves);
		// isOut guards the mat lookup. target is still null when that cell is empty.
		if (StageGame.isOut(m.x + 1, m.y + 1)) return;
		target = StageGame.mat[m.x + 1][m.y + 1];
		d = m.d;
	}

	public void onRender() {
		if (target == null) return;
		Bitmap b = BlocBase.fit(K.GFX_ARROW, Game.scalei(32));
		// Sits beside the piece on the side it goes to, and bobs that way.
		float ofs = Game.scalef(30) + (float) Math.abs(Math.sin(Game.tick / 4.0)) * Game.scalef(8);
		int cx = (int) (target.x + StageGame.via[d][0] * ofs);
		int cy = (int) (target.y + StageGame.via[d][1] * ofs);
		// d 1 (right) turns the arrow by 90 degrees, d 2 (down) by 180.
		Game.drawBitmap(b, cx, cy, d * 90, paint);
	}
}
