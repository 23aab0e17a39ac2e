// Stand-in for the maker's engine, written for this project: engine settings the game reads.
package com.jalreto.game.engine;

public final class GameParameters {
	// Sound index the layouts give their buttons; 0 = none.
	public int DEFAULT_BUTTON_SOUND;
}
