/*
 * Loss overlay. BlocBase.stop calls show with the fallen penguin's position. Each frame, onRender
 * draws the penguin tinted, then a translucent ice square and a white outline over it, all centred
 * on that point.
 */
package com.jalreto.game.IceFloe;

import android.graphics.Bitmap;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;

/** A penguin frozen in an ice block, on the cell where it fell, until hide(). */
public final class Frozen extends GameObject {

	private final Paint ice = new Paint();
	private final Paint edge = new Paint();
	private final Paint tint = new Paint();

	public Frozen() {
		visible = false;
		ice.setColor(0x9FBFE8FF);
		edge.setColor(0xFFFFFFFF);
		edge.setStyle(Paint.Style.STROKE);
		edge.setStrokeWidth(Game.scalei(2));
		// The LightingColorFilter multiplies each channel by the first colour and adds the second,
		// giving the penguin a cold blue cast.
		tint.setColorFilter(new LightingColorFilter(0xFF9FD0FF, 0x00203040));
	}

	public void show(float x, float y) {
		this.x = x;
		this.y = y;
		visible = true;
	}

	public void onRender() {
		if (!visible) return;
		int s = Game.scalei(40);
		Bitmap b = BlocBase.fit(K.GFX_OBSTACLES_PINGOUIN_PINGOUIN01, s);
		Game.drawBitmap(b, (int) x - b.getWidth() / 2, (int) y - b.getHeight() / 2, tint);
		// The square's side matches the 40-pixel size the animals are drawn at.
		Game.drawRect(x - s / 2, y - s / 2, s, s, ice);
		Game.drawRect(x - s / 2, y - s / 2, s, s, edge);
	}
}
