/*
 * Keeps the daily solution limit in App.prefs. solutionDate holds the time the last solution was
 * given, and solution_<key> marks levels that got one. One dialog asks before giving a solution,
 * and its OK runs StageGame.doSolution(true); the other says the player must wait.
 */
package com.jalreto.game.IceFloe;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.jalreto.game.engine.Game;

/**
 * One solution a day. A level whose solution was given once can replay it freely.
 */
public final class SolutionManager {
	/**
	 * One day in milliseconds, 86,400,000.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;

	public static boolean hasSolution(String key) {
		return App.prefs.getBoolean("solution_" + key, false);
	}

	public static boolean canAskSolution() {
		long last = App.prefs.getLong("solutionDate", 0);
		// With no date stored, last is 0 and the check passes.
		return System.currentTimeMillis() - last >= DAY;
	}

	public static void setAskedSolutionDate(String key) {
		// The date and the level's flag are written in one commit.
		App.prefs.edit().putLong("solutionDate", System.currentTimeMillis())
				.putBoolean("solution_" + key, true).commit();
	}

	public static void doSolutionDialog() {
		new AlertDialog.Builder(Game.getContext())
				.setMessage(R.string.ask_a_hint_warning)
				.setPositiveButton(R.string.res_ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						StageGame.doSolution(true);
					}
				})
				.setNegativeButton(R.string.res_cancel, null)
				.show();
	}

	public static void doNoSolutionDialog() {
		new AlertDialog.Builder(Game.getContext())
				.setMessage(R.string.ask_a_hint_24h)
				.setPositiveButton(R.string.res_ok, null)
				.show();
	}
}
