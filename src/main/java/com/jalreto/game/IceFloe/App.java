/*
 * Holds the static state that the stages read and write: the level pack, the current level, the
 * shared sounds, a few flags, and helpers for records kept in prefs. Every getter and setter here
 * goes through prefs, and getLastLevel also needs pack, so both must be assigned before any of
 * them runs. The setters use commit(), so each write finishes before the call returns.
 */
package com.jalreto.game.IceFloe;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Painter;
import com.jalreto.game.engine.Sound;

/**
 * Program-wide state, shared by the stages. Set up by GameActivity before any stage is created.
 */
public final class App {
	/**
	 * The level being played or chosen. GameActivity first sets it to getLastLevel().
	 */
	public static DataLevel level;
	public static DataList<DataWorld> pack;
	public static float positionLogo;
	public static boolean pow = false;
	public static int prevStage;
	public static boolean goingBack;
	public static Sound sndClick, sndWin;
	/** Preferences named "IceFloe": settings, records, hint dates. */
	public static SharedPreferences prefs;

	public static Painter getDefaultPainter() {
		// The default size is 28, scaled the same way as the 4-pixel stroke.
		return getDefaultPainter(Game.scalei(28));
	}

	/**
	 * White text with a dark blue stroke; size is in buffer pixels.
	 */
	public static Painter getDefaultPainter(int size) {
		Painter p = new Painter();
		p.setTypeface(Game.getTypeface());
		p.setFontColor(0xffffffff);
		p.setStrokeColor(0xff1b5e6f);
		p.setStrokeWidth(Game.scalei(4));
		p.setFontSize(size);
		return p;
	}

	public static boolean lang(String s) {
		// Exact, case-sensitive comparison with the language string resource.
		return s.equals(Game.getResString(R.string.mmusia_lang));
	}

	public static int getArcadeScore() {
		return prefs.getInt("arcadeScore", 0);
	}

	public static void setArcadeScore(int score) {
		prefs.edit().putInt("arcadeScore", score).commit();
	}

	public static int getTimeAttackLevel() {
		return prefs.getInt("timeAttackLevel", 0);
	}

	public static void setTimeAttackLevel(int lvl) {
		prefs.edit().putInt("timeAttackLevel", lvl).commit();
	}

	/**
	 * Remembers the level the challenge continues on. A null level (after the last of a world) is
	 * ignored.
	 */
	public static void setLastLevel(DataLevel lv) {
		if (lv == null)
			return;
		// Both indices go in one edit, so the world and the level are always saved together.
		prefs.edit().putInt("lastWorld", lv.getWorld().getIndex())
				.putInt("lastLevel", lv.getIndex()).commit();
	}

	/**
	 * The level stored by setLastLevel, 1-1 at first.
	 */
	public static DataLevel getLastLevel() {
		int w = prefs.getInt("lastWorld", 0);
		int l = prefs.getInt("lastLevel", 0);
		// Falls back to 1-1 when the stored indices no longer fit the pack, e.g. lastWorld 3 in a
		// pack of 2 worlds. The || short-circuits, so pack.get(w) is read only once w is in range.
		if (w >= pack.getSize() || l >= pack.get(w).getSize()) {
			w = 0;
			l = 0;
		}
		return pack.get(w).get(l);
	}

	/**
	 * Short vibration, when the vibration option is on.
	 */
	public static void vibrate() {
		// Vibration counts as on when the key was never written.
		if (!prefs.getBoolean("vibration", true))
			return;
		Vibrator v = (Vibrator) Game.getContext().getSystemService(Context.VIBRATOR_SERVICE);
		// getSystemService can return null, so the 50 ms vibration only runs when a vibrator was
		// returned.
		if (v != null)
			v.vibrate(50);
	}
}
