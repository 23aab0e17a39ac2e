/*
 * Arcade difficulty stage. On entry it starts the menu music and its layout. Each frame, once the
 * layout is ready, it passes input to it and checks the three buttons. Any choice sets Hardness,
 * switches Mode to arcade and opens stage 4; back returns to stage 1.
 */
package com.jalreto.game.IceFloe;

import com.jalreto.game.IceFloe.layouts.LayoutChooseDifficulty;
import com.jalreto.game.engine.BackgroundMusic;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;

/**
 * Arcade difficulty: sets Hardness and starts an arcade run.
 */
public final class StageDifficulty extends GameStage {
	LayoutChooseDifficulty layout = new LayoutChooseDifficulty();

	@Override
	public void onEnter() {
		super.onEnter();
		BackgroundMusic.play(K.MUS_MENU);
		layout.onEnter();
	}

	@Override
	public void onLeave() {
		super.onLeave();
		layout.onLeave();
	}

	@Override
	public void onAction() {
		// Input is ignored until the layout reports it is ready.
		if (!layout.isReady())
			return;
		layout.onAction();

		// The buttons play their own click sound.
		if (layout.BtnEasy.onClick) {
			// Only one branch runs per frame, so a single choice is applied even if two flags are
			// set.
			Hardness.setEasy();
			startArcade();
		} else if (layout.BtnMedium.onClick) {
			Hardness.setNormal();
			startArcade();
		} else if (layout.BtnHard.onClick) {
			Hardness.setHard();
			startArcade();
		}
	}

	/**
	 * Mode is set before the switch to stage 4, the game stage.
	 */
	private void startArcade() {
		Mode.setArcade();
		Game.setStage(4);
	}

	@Override
	public void onRender() {
		Game.drawBitmap(Game.getBitmap(K.GFX_MENU_BACKGROUND));
		layout.onRender();
	}

	@Override
	public void onBackButton() {
		App.sndClick.play();
		Game.setStage(1);
	}
}
