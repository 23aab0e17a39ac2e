/*
 * Minimal sprite. The setters store position, angle, bitmap and alpha, and onRender passes them to
 * Game.drawBitmap when a bitmap is set; onAction does nothing.
 */
package com.jalreto.game.IceFloe;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.jalreto.game.engine.Game;

/** A bitmap drawn rotated about its centre (left, top) with an alpha. */
public class Sprite2 {

	private float left, top;
	private int angle;
	private Bitmap bitmap;
	private final Paint paint = new Paint();

	public void setLeft(float v) {
		left = v;
	}

	public float getLeft() {
		return left;
	}

	public void setTop(float v) {
		top = v;
	}

	public float getTop() {
		return top;
	}

	public void setAlpha(int v) {
		// The alpha is kept in the paint, so it applies to every later draw.
		paint.setAlpha(v);
	}

	public void setAngle(int v) {
		angle = v;
	}

	public void setBitmap(Bitmap v) {
		bitmap = v;
	}

	public void onAction() {
	}

	public void onRender() {
		if (bitmap != null) {
			Game.drawBitmap(bitmap, (int) left, (int) top, angle, paint);
		}
	}
}
