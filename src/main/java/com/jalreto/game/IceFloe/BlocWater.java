/*
 * Ground tile stored in StageGame.low. It never moves, so push and onAction do nothing. onRender
 * picks one of StageGame's shared tile bitmaps by the code t and draws it centred on the cell.
 */
package com.jalreto.game.IceFloe;

import android.graphics.Bitmap;

import com.jalreto.game.engine.Game;

/**
 * Ground tile: 0 open water (not drawn), 1 plain ice, 2/4/5/6 the corners, 3 the type-3 tile.
 */
public final class BlocWater extends BlocBase {

	public BlocWater(int col, int row, int t, boolean ground) {
		super(col, row, t, ground);
	}

	@Override
	public void push(int d) {
	}

	@Override
	public void onAction() {
	}

	@Override
	public void onRender() {
		Bitmap b = null;
		// Code 0, and any code not listed, leave b null, so nothing is drawn.
		switch (t) {
			case 1:
				b = StageGame.blocNormal;
				break;
			case 2:
				b = StageGame.blocCoinTL;
				break;
			case 3:
				b = StageGame.blocCross;
				break;
			case 4:
				b = StageGame.blocCoinBL;
				break;
			case 5:
				b = StageGame.blocCoinTR;
				break;
			case 6:
				b = StageGame.blocCoinBR;
				break;
		}
		if (b != null) {
			Game.drawBitmap(b, (int) x - b.getWidth() / 2, (int) y - b.getHeight() / 2);
		}
	}
}
