/*
 * Tutorial overlay, hidden when built. While it is visible, onRender draws a scaled panel centred
 * on the buffer, the tutorial string word-wrapped inside it as outlined text, and a hand moving
 * along the bottom of the panel. onAction waits for a touch release, then hides the overlay,
 * starts StageGame.time and shows StageGame.arrow.
 */
package com.jalreto.game.IceFloe;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.TouchScreen;

import java.util.ArrayList;

/**
 * Overlay on the first levels: a panel with the tutorial text and a hand showing a swipe. A tap
 * closes it, starts the clock and shows the arrow.
 */
public final class Tutorial extends GameObject {

	/**
	 * A scaled copy kept across frames and rebuilt only when it is null or recycled.
	 */
	private Bitmap panel;
	private final ArrayList<String> lines = new ArrayList<String>();
	private final Paint text = new Paint();
	private final Paint stroke = new Paint();

	public Tutorial() {
		visible = false;
		text.setColor(Color.WHITE);
		text.setTextAlign(Paint.Align.CENTER);
		text.setAntiAlias(true);
		// stroke copies text's alignment and anti-aliasing and then changes colour and style, so
		// each line is drawn as an outline with the fill on top.
		stroke.set(text);
		stroke.setColor(0xFF1B5E6F);
		stroke.setStyle(Paint.Style.STROKE);
		stroke.setStrokeWidth(Game.scalei(4));
	}

	public void onAction() {
		if (visible && TouchScreen.eventUp) {
			hide();
			StageGame.time.start();
			StageGame.arrow.show();
		}
	}

	/** Splits the text into lines that fit in width w. */
	private void wrap(String s, float w) {
		lines.clear();
		String[] paras = s.split("\n");
		for (int i = 0; i < paras.length; i++) {
			String line = "";
			String[] words = paras[i].split(" ");
			for (int j = 0; j < words.length; j++) {
				// A word wider than w that starts a line is still taken whole, because a break
				// needs a non-empty line.
				String next = line.length() == 0 ? words[j] : line + " " + words[j];
				if (line.length() > 0 && text.measureText(next) > w) {
					lines.add(line);
					line = words[j];
				} else {
					line = next;
				}
			}
			// Each paragraph's last line is always added, so an empty paragraph gives an empty
			// line.
			lines.add(line);
		}
	}

	public void onRender() {
		if (!visible) return;
		int pw = Game.scalei(280);
		int ph = Game.scalei(240);
		if (panel == null || panel.isRecycled()) {
			panel = Bitmap.createScaledBitmap(Game.getBitmap(K.GFX_BACKTUTO), pw, ph, true);
		}
		int px = (Game.getBufferWidth() - pw) / 2;
		int py = (Game.getBufferHeight() - ph) / 2;
		Game.drawBitmap(panel, px, py);

		text.setTypeface(Game.getTypeface());
		stroke.setTypeface(Game.getTypeface());
		text.setTextSize(Game.scalef(24));
		stroke.setTextSize(Game.scalef(24));
		// The text is wrapped again every frame, with 20 scaled pixels of margin on each side.
		wrap(Game.getResString(R.string.res_tutorial), pw - Game.scalei(40));
		float lh = Game.scalef(28);
		float y = py + Game.scalef(44);
		for (int i = 0; i < lines.size(); i++) {
			Game.drawText(lines.get(i), px + pw / 2f, y, stroke);
			Game.drawText(lines.get(i), px + pw / 2f, y, text);
			y += lh;
		}

		// The hand swipes from left to right over a second and a half.
		Bitmap hand = BlocBase.fit(K.GFX_HAND, Game.scalei(60));
		// tick modulo 38 runs from 0 to 37, so f goes from 0 to 1; tick 19 gives about 0.51, near
		// the middle.
		float f = (Game.tick % 38) / 37f;
		// The hand's centre travels from 70 scaled pixels into the panel to 70 before its right
		// edge.
		int hx = (int) (px + Game.scalei(70) + f * (pw - Game.scalei(140))) - hand.getWidth() / 2;
		int hy = py + ph - Game.scalei(40) - hand.getHeight();
		Game.drawBitmap(hand, hx, hy);
	}
}
