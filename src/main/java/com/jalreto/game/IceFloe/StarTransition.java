/*
 * Draws a star wipe over the screen. showEnter or showLeave resets a shared frame counter and
 * direction, and each onRender call draws one of 12 frames and then advances. Everything outside a
 * ten-point star centred on the buffer is filled with the paint colour, and hasFinish reports when
 * all frames have been drawn.
 */
package com.jalreto.game.IceFloe;

import android.graphics.Paint;
import android.graphics.Path;

import com.jalreto.game.engine.Game;

/**
 * Star wipe between screens: the screen is covered except inside a star, which grows when
 * entering and shrinks when leaving.
 */
public final class StarTransition {

	private static final int FRAMES = 12;
	/**
	 * Starts at FRAMES, so nothing is drawn before the first showEnter or showLeave.
	 */
	private static int frame = FRAMES;
	private static boolean sens = false;
	private static final Paint paint = new Paint();
	private static final Path path = new Path();

	static {
		paint.setColor(0xFF072066);
		paint.setAntiAlias(true);
	}

	public static void showEnter() {
		sens = false;
		frame = 0;
	}

	public static void showLeave() {
		sens = true;
		frame = 0;
	}

	public static boolean hasFinish() {
		return frame >= FRAMES;
	}

	/** True once showLeave() was called (until the next showEnter()). */
	public static boolean getSens() {
		return sens;
	}

	public static void onRender() {
		if (frame >= FRAMES) {
			// After leaving the screen stays covered.
			if (sens) Game.drawColor(paint.getColor());
			return;
		}
		// For example, frame 3 gives f = 0.25 when entering, but 0.75 when leaving, so the star
		// shrinks.
		float f = (float) frame / FRAMES;
		if (sens) f = 1 - f;
		float cx = Game.getBufferWidth() / 2f;
		float cy = Game.getBufferHeight() / 2f;
		// The inner radius (half the outer one) reaches the corners at f = 1.
		float r = 2 * (float) Math.sqrt(cx * cx + cy * cy) * f;
		// The first point starts straight up and turns by up to a quarter turn as f goes to 1.
		double a0 = -Math.PI / 2 + f * Math.PI / 2;
		path.reset();
		for (int i = 0; i < 10; i++) {
			// Even points are on the outer radius and odd points on half of it, at ten angles 36
			// degrees apart.
			float ri = (i % 2 == 0) ? r : r / 2;
			double a = a0 + i * Math.PI / 5;
			float px = cx + (float) (Math.cos(a) * ri);
			float py = cy + (float) (Math.sin(a) * ri);
			if (i == 0) path.moveTo(px, py);
			else path.lineTo(px, py);
		}
		path.close();
		// The inverse fill paints outside the star and leaves the star itself open.
		path.setFillType(Path.FillType.INVERSE_WINDING);
		Game.mCanvas.drawPath(path, paint);
		frame++;
	}
}
