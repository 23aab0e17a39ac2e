/*
 * Mode menu screen: on entry it starts the menu music, prepares the layout and fills the labels
 * with the last level's pack and level numbers and the arcade and time attack progress. Each frame
 * onAction sends at most one clicked button to its stage, onRender draws the background under the
 * layout, and the back key returns to stage 0.
 */
package com.jalreto.game.IceFloe;

import com.jalreto.game.IceFloe.layouts.LayoutMenu;
import com.jalreto.game.engine.BackgroundMusic;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;

/**
 * Mode menu: challenge, arcade, chrono, with the progress of each.
 */
public final class StageMenu extends GameStage {
	LayoutMenu layout = new LayoutMenu();

	@Override
	public void onEnter() {
		super.onEnter();
		BackgroundMusic.play(K.MUS_MENU);
		layout.onEnter();

		// Indexes are zero-based, so level index 4 of world 0 is shown as pack 1, level 5.
		DataLevel lv = App.getLastLevel();
		layout.lblPackNumber.setText(Game.getResString(R.string.res_pack) + " " + (lv.getWorld().getIndex() + 1));
		layout.lblLevelNumber.setText(Game.getResString(R.string.res_lvl) + " " + (lv.getIndex() + 1));
		layout.lblArcadeScore.setText("" + App.getArcadeScore());
		layout.lblChronoScore.setText("" + App.getTimeAttackLevel());
	}

	@Override
	public void onLeave() {
		super.onLeave();
		layout.onLeave();
	}

	@Override
	public void onAction() {
		// Input is ignored until the layout reports ready.
		if (!layout.isReady())
			return;
		layout.onAction();

		if (layout.BtnChallenge.onClick) {
			App.sndClick.play();
			Mode.setChallenge();
			// The last level is set before the stage change so that stage 5 opens on it.
			App.level = App.getLastLevel();
			Game.setStage(5);
		} else if (layout.BtnArcade.onClick) {
			App.sndClick.play();
			Game.setStage(3);
		} else if (layout.BtnChrono.onClick) {
			App.sndClick.play();
			Mode.setTimeAttack();
			Game.setStage(4);
		}
	}

	@Override
	public void onRender() {
		Game.drawBitmap(Game.getBitmap(K.GFX_MENU_BACKGROUND));
		layout.onRender();
	}

	@Override
	public void onBackButton() {
		App.sndClick.play();
		Game.setStage(0);
	}
}
