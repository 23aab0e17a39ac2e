/*
 * Decorative ice piece. The constructor picks a bitmap id at random from GFX_BACKGROUNDS_GLACE_10
 * onward, and onRender draws it centred on its fixed point.
 */
package com.jalreto.game.IceFloe;

import android.graphics.Bitmap;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.MathUtils;

/** A piece of ice floating in a corner of the screen, centred on x, y. */
public final class Iceberg {

	private final int x, y;
	private final Bitmap bmp;

	public Iceberg(int x, int y) {
		this.x = x;
		this.y = y;
		bmp = Game.getBitmap(K.GFX_BACKGROUNDS_GLACE_10 + MathUtils.randomi(4));
	}

	public void onRender() {
		Game.drawBitmap(bmp, x - bmp.getWidth() / 2, y - bmp.getHeight() / 2);
	}
}
