// Stand-in for the maker's engine, written for this project: a screen of the game, switched
// with Game.setStage.
package com.jalreto.game.engine;

import android.os.Handler;
import android.os.Looper;

public class GameStage {
	public FocusBag _foucs = new FocusBag();
	boolean initialized;

	// Once, before the first onEnter.
	public void onInitialize() {
	}

	public void onEnter() {
	}

	public void onLeave() {
	}

	public void onAction() {
	}

	public void onRender() {
	}

	public void onBackButton() {
	}

	public void onCall(int id) {
	}

	// Runs onCall(id) on the UI thread after the current frame.
	public void call(final int id) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				onCall(id);
			}
		});
	}

	// True: onEnter runs again when the activity comes back to the front.
	public boolean enterOnResume() {
		return false;
	}
}
