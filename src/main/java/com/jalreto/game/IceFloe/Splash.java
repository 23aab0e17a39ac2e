/*
 * One-shot splash animation. show places it and restarts it at frame 0. onRender shows a new
 * bitmap every two frames and hides itself after the last one.
 */
package com.jalreto.game.IceFloe;

import android.graphics.Bitmap;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;

/** The splash (frames 116 to 122) on the cell where an animal fell in. */
public final class Splash extends GameObject {

	private int frame;

	public Splash() {
		visible = false;
	}

	public void show(float x, float y) {
		this.x = x;
		this.y = y;
		frame = 0;
		visible = true;
	}

	public void onRender() {
		if (!visible) return;
		// frame / 2 makes each bitmap last two rendered frames, so the seven bitmaps take 14.
		int k = K.GFX_SPLASH_SPLASH_00 + frame / 2;
		if (k > K.GFX_SPLASH_SPLASH_06) {
			visible = false;
			return;
		}
		Bitmap b = BlocBase.fit(k, Game.scalei(60));
		Game.drawBitmap(b, (int) x - b.getWidth() / 2, (int) y - b.getHeight() / 2);
		frame++;
	}
}
