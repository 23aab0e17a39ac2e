/*
 * Static countdown before a time-attack level. show resets the frame counter; onAction counts
 * frames and, after three seconds' worth at the current frame rate, hides the count and starts the
 * timer. onRender draws the current digit, and hasFinish lets the caller wait for the end.
 */
package com.jalreto.game.IceFloe;

import android.graphics.Color;
import android.graphics.Paint;

import com.jalreto.game.engine.Game;

/**
 * The 3-2-1 count before a time attack level, about a second a number. At the end it starts
 * StageGame.time.
 */
public final class Go123 {

	private static boolean visible = false;
	private static int frame;
	private static final Paint fill = new Paint();
	private static final Paint stroke = new Paint();

	static {
		fill.setColor(Color.WHITE);
		fill.setTextAlign(Paint.Align.CENTER);
		fill.setAntiAlias(true);
		stroke.setColor(0xFF1B5E6F);
		stroke.setTextAlign(Paint.Align.CENTER);
		stroke.setStyle(Paint.Style.STROKE);
		stroke.setStrokeWidth(Game.scalei(6));
		stroke.setAntiAlias(true);
	}

	public static void show() {
		visible = true;
		frame = 0;
	}

	public static void hide() {
		visible = false;
	}

	public static boolean hasFinish() {
		return !visible;
	}

	public static void onAction() {
		if (!visible) return;
		frame++;
		// At 30 fps the count ends on frame 90.
		if (frame >= 3 * Game.getRate().getFps()) {
			visible = false;
			StageGame.time.start();
		}
	}

	public static void onRender() {
		if (!visible) return;
		int fps = Game.getRate().getFps();
		// The digit comes from the seconds elapsed: frame 45 at 30 fps gives 3 - 1 = 2.
		int n = 3 - frame / fps;
		// Each number shrinks a little and fades during its second.
		float p = (float) (frame % fps) / fps;
		// p runs from 0 to 1 within each second, so the size goes from 160 to 112 scaled pixels
		// and the alpha from 255 to 102.
		float size = Game.scalef(160) * (1 - 0.3f * p);
		int alpha = (int) (255 * (1 - 0.6f * p));
		fill.setTextSize(size);
		stroke.setTextSize(size);
		fill.setTypeface(Game.getTypeface());
		stroke.setTypeface(Game.getTypeface());
		fill.setAlpha(alpha);
		stroke.setAlpha(alpha);
		float x = Game.getBufferWidth() / 2f;
		// size/3 lowers the baseline so the digit sits about on the centre.
		float y = Game.getBufferHeight() / 2f + size / 3;
		// Stroke first, fill on top, so the outline frames the white digit.
		Game.drawText("" + n, x, y, stroke);
		Game.drawText("" + n, x, y, fill);
	}
}
