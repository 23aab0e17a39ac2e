/*
 * Engine entry point. It reads the saved options into Game, loads the sounds, the level pack and
 * the last level played, registers the stages by number and opens stage 0. App.prefs must be set
 * before loadAll and getLastLevel, and App.pack before getLastLevel.
 */
package com.jalreto.game.IceFloe;

import android.content.Context;

import com.jalreto.game.engine.EngineActivity;
import com.jalreto.game.engine.Game;

public final class GameActivity extends EngineActivity {

	/**
	 * App is set up first: the stages' static initializers use it.
	 */
	@Override
	protected void onCreateGame() {
		App.prefs = getSharedPreferences("IceFloe", Context.MODE_PRIVATE);
		Game.soundEnabled = App.prefs.getBoolean("sound", true);
		Game.antiAliasing = App.prefs.getBoolean("antialiasing", true);
		Game.hdGraphics = App.prefs.getBoolean("hd", true);
		Game.getParameters().DEFAULT_BUTTON_SOUND = K.SFX_SNDCLICK;
		App.sndClick = Game.getSound(K.SFX_SNDCLICK);
		App.sndWin = Game.getSound(K.SFX_SNDWIN);
		App.pack = DataWorld.loadAll(this);
		App.level = App.getLastLevel();

		// These numbers are the ones the stages pass to Game.setStage: 1 the menu, 4 the game, 5
		// the level list.
		Game.addStage(0, new StageHome());
		Game.addStage(1, new StageMenu());
		Game.addStage(3, new StageDifficulty());
		Game.addStage(4, new StageGame());
		Game.addStage(5, new StageLevels());
		Game.addStage(6, new StageEndPack());
		Game.addStage(7, new StageOptions());
		Game.setStage(0);
	}
}
