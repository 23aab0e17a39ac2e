// Stand-in for the maker's engine audio, written for this project: the game ships no sound
// files, so a sound effect only logs that it would play.
package com.jalreto.game.engine;

import android.util.Log;

public final class Sound {
	private final int mIndex;

	Sound(int index) {
		mIndex = index;
	}

	public void play() {
		if (Game.soundEnabled)
			Log.d("Sound", "play sound " + mIndex);
	}
}
