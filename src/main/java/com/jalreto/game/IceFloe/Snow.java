/*
 * Static snowfall of 40 flakes. start builds three flake bitmaps and scatters the flakes above the
 * screen; onAction moves them down with a sideways sway and reuses those that pass the bottom;
 * onRender draws them. Nothing is drawn before start has run.
 */
package com.jalreto.game.IceFloe;

import android.graphics.Bitmap;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.MathUtils;

/** Snow flakes (bitmap 7) falling over the win panel. */
public final class Snow {

	private static final int N = 40;
	private static final float[] fx = new float[N];
	private static final float[] fy = new float[N];
	private static final float[] speed = new float[N];
	private static final int[] size = new int[N];
	private static final Bitmap[] flakes = new Bitmap[3];

	public static void start() {
		for (int i = 0; i < 3; i++) {
			if (flakes[i] == null || flakes[i].isRecycled()) {
				// Sizes are 8, 13 and 18 scaled pixels, rebuilt only when missing or recycled.
				int s = Game.scalei(8 + 5 * i);
				flakes[i] = Bitmap.createScaledBitmap(Game.getBitmap(K.GFX_FLOCON), s, s, true);
			}
		}
		for (int i = 0; i < N; i++) {
			size[i] = MathUtils.randomi(3);
			fx[i] = MathUtils.randomf(Game.getBufferWidth());
			// A negative y puts flakes above the screen, so they come in at staggered times.
			fy[i] = -MathUtils.randomf(Game.getBufferHeight());
			// Bigger flakes fall faster: size 2 gives 3.5 scaled pixels a frame.
			speed[i] = Game.scalef(1.5f + size[i]);
		}
	}

	public static void onAction() {
		for (int i = 0; i < N; i++) {
			fy[i] += speed[i];
			// The phase i*7 keeps the flakes from swaying together.
			fx[i] += (float) Math.sin((Game.tick + i * 7) / 10.0) * Game.scalef(0.7f);
			if (fy[i] > Game.getBufferHeight()) {
				// Comes back just above the top at a new random x.
				fy[i] = -Game.scalef(16);
				fx[i] = MathUtils.randomf(Game.getBufferWidth());
			}
		}
	}

	public static void onRender() {
		if (flakes[0] == null) return;
		for (int i = 0; i < N; i++) {
			Bitmap b = flakes[size[i]];
			Game.drawBitmap(b, (int) fx[i] - b.getWidth() / 2, (int) fy[i] - b.getHeight() / 2);
		}
	}
}
