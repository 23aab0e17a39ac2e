// Stand-in for the maker's engine audio, written for this project: keeps which music track
// would loop; there are no audio files, so it only logs.
package com.jalreto.game.engine;

import android.util.Log;

public final class BackgroundMusic {
	private static int sCurrent = -1;

	private BackgroundMusic() {
	}

	// With the sound off, stops the current track instead.
	public static void play(int k) {
		if (!Game.soundEnabled) {
			if (sCurrent != -1) {
				Log.d("BackgroundMusic", "stop music " + sCurrent);
				sCurrent = -1;
			}
			return;
		}
		if (k == sCurrent)
			return;
		sCurrent = k;
		Log.d("BackgroundMusic", "play music " + k);
	}
}
