/*
 * Builds the main menu's three mode buttons and six labels, hands the buttons to the current
 * stage's focus bag, and then passes each frame's action and render calls on to them. A private
 * ready flag ties these steps together: it starts false, becomes true only at the end of onEnter,
 * and onLeave clears it, so onAction and onRender do nothing outside an entered period. The pack,
 * level and score-value labels get no text here; because their fields are public, other code can
 * fill them in.
 */
package com.jalreto.game.IceFloe.layouts;

import com.jalreto.game.IceFloe.App;
import com.jalreto.game.IceFloe.K;
import com.jalreto.game.IceFloe.R;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.FocusBag;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.Label;

/**
 * Extends GameObject rather than UILayout and has no setX or setY overrides, so the children stay
 * at the offsets set in onEnter.
 */
public final class LayoutMenu extends GameObject {
	public Button  BtnChallenge;
	public Button  BtnArcade;
	public Button  BtnChrono;
	public Label   lblLevelNumber;
	public Label   lblPackNumber;
	public Label   lblArcadeScore;
	public Label   lblChronoScore;
	public Label   lblArcadeScoreLabel;
	public Label   lblChronoScoreLabel;
	
	private void makeLabel(Label l)
	{
	}
	private boolean ready;
	public boolean isReady() { return ready; }
	
	/**
	 * Creates new objects on every call, so entering again after onLeave replaces the previous
	 * buttons and labels instead of reusing them. The buttons sit at Y offsets 110, 220 and 330.
	 * Each pair of labels sits 45 below its button (155, 265, 375), with the left column at 54 and
	 * the right at 166. Every offset and size goes through LayoutUtils.s.
	 */
	public void onEnter() {
		BtnChallenge = new Button();
		BtnChallenge.setX(LayoutUtils.s(36));
		BtnChallenge.setY(LayoutUtils.s(110));
		BtnChallenge.setW(LayoutUtils.s(252));
		BtnChallenge.setH(LayoutUtils.s(55));
		BtnChallenge.setTextColor(0xff000000);
		BtnChallenge.setTextSize(LayoutUtils.s(28));
		BtnChallenge.setBackgrounds(getBitmap(K.GFX_MENU_BOUTONOFF),getBitmap(K.GFX_MENU_BOUTONON),getBitmap(K.GFX_MENU_BOUTONON),null);
		BtnChallenge.setNinePatch(false);
		BtnChallenge.setText(R.string.res_challenge);
		makeLabel(BtnChallenge.getLabel());
		BtnChallenge.getLabel().setPainter(App.getDefaultPainter());
		BtnArcade = new Button();
		BtnArcade.setX(LayoutUtils.s(36));
		BtnArcade.setY(LayoutUtils.s(220));
		BtnArcade.setW(LayoutUtils.s(252));
		BtnArcade.setH(LayoutUtils.s(55));
		BtnArcade.setTextColor(0xff000000);
		BtnArcade.setTextSize(LayoutUtils.s(28));
		BtnArcade.setBackgrounds(getBitmap(K.GFX_MENU_BOUTONOFF),getBitmap(K.GFX_MENU_BOUTONON),getBitmap(K.GFX_MENU_BOUTONON),null);
		BtnArcade.setNinePatch(false);
		BtnArcade.setText(R.string.res_arcade);
		BtnArcade.getLabel().setPainter(App.getDefaultPainter());
		BtnChrono = new Button();
		BtnChrono.setX(LayoutUtils.s(36));
		BtnChrono.setY(LayoutUtils.s(330));
		BtnChrono.setW(LayoutUtils.s(252));
		BtnChrono.setH(LayoutUtils.s(55));
		BtnChrono.setTextColor(0xff000000);
		BtnChrono.setTextSize(LayoutUtils.s(28));
		BtnChrono.setBackgrounds(getBitmap(K.GFX_MENU_BOUTONOFF),getBitmap(K.GFX_MENU_BOUTONON),getBitmap(K.GFX_MENU_BOUTONON),null);
		BtnChrono.setNinePatch(false);
		BtnChrono.setText(R.string.res_chrono);
		BtnChrono.getLabel().setPainter(App.getDefaultPainter());
		lblPackNumber = new Label();
		lblPackNumber.setX(LayoutUtils.s(54));
		lblPackNumber.setY(LayoutUtils.s(155));
		lblPackNumber.setW(LayoutUtils.s(96));
		lblPackNumber.setH(LayoutUtils.s(48));
		lblPackNumber.setColor(0xff000000);
		lblPackNumber.setSize(LayoutUtils.s(20));
		lblPackNumber.setGravity(1);
		lblLevelNumber = new Label();
		lblLevelNumber.setX(LayoutUtils.s(166));
		lblLevelNumber.setY(LayoutUtils.s(155));
		lblLevelNumber.setW(LayoutUtils.s(100));
		lblLevelNumber.setH(LayoutUtils.s(48));
		lblLevelNumber.setColor(0xff000000);
		lblLevelNumber.setSize(LayoutUtils.s(20));
		lblLevelNumber.setGravity(2);
		lblArcadeScoreLabel = new Label();
		lblArcadeScoreLabel.setX(LayoutUtils.s(54));
		lblArcadeScoreLabel.setY(LayoutUtils.s(265));
		lblArcadeScoreLabel.setW(LayoutUtils.s(96));
		lblArcadeScoreLabel.setH(LayoutUtils.s(48));
		lblArcadeScoreLabel.setColor(0xff000000);
		lblArcadeScoreLabel.setSize(LayoutUtils.s(20));
		lblArcadeScoreLabel.setText(R.string.res_score);
		lblArcadeScoreLabel.setGravity(1);
		lblArcadeScore = new Label();
		lblArcadeScore.setX(LayoutUtils.s(166));
		lblArcadeScore.setY(LayoutUtils.s(265));
		lblArcadeScore.setW(LayoutUtils.s(100));
		lblArcadeScore.setH(LayoutUtils.s(48));
		lblArcadeScore.setColor(0xff000000);
		lblArcadeScore.setSize(LayoutUtils.s(20));
		lblArcadeScore.setGravity(2);
		
		lblChronoScoreLabel = new Label();
		lblChronoScoreLabel.setX(LayoutUtils.s(54));
		lblChronoScoreLabel.setY(LayoutUtils.s(375));
		lblChronoScoreLabel.setW(LayoutUtils.s(96));
		lblChronoScoreLabel.setH(LayoutUtils.s(48));
		lblChronoScoreLabel.setColor(0xff000000);
		lblChronoScoreLabel.setSize(LayoutUtils.s(20));
		lblChronoScoreLabel.setText(R.string.res_best_score);
		lblChronoScoreLabel.setGravity(1);
		
		// When the language string resource equals "cs", the best-score caption moves s(10) lower
		// than its value label at s(375). The move is applied after setY, so any later setY on
		// this label would undo it.
		if ("cs".equals(Game.getResString(R.string.mmusia_lang)))
		{
			lblChronoScoreLabel.setY(lblChronoScoreLabel.getY()+LayoutUtils.s(10));
		}
		lblChronoScore = new Label();
		lblChronoScore.setX(LayoutUtils.s(166));
		lblChronoScore.setY(LayoutUtils.s(375));
		lblChronoScore.setW(LayoutUtils.s(100));
		lblChronoScore.setH(LayoutUtils.s(48));
		lblChronoScore.setColor(0xff000000);
		lblChronoScore.setSize(LayoutUtils.s(20));
		lblChronoScore.setGravity(2);
		// The cast requires the current stage to be a GameStage; any other stage type throws
		// ClassCastException here.
		FocusBag focus = ((GameStage) Game.getCurrentStage())._foucs;
		// Clearing first means the focus bag holds only these three new buttons, added in
		// top-to-bottom screen order.
		focus.clear();
		focus.addObject(BtnChallenge);
		focus.addObject(BtnArcade);
		focus.addObject(BtnChrono);
		// Set last so that onAction and onRender never touch a field that is still null partway
		// through construction.
		ready = true;
	}
	@Override
	public void onAction() {
		// Before the first onEnter every child field is null, so without this check each call
		// below would throw NullPointerException.
		if(ready) {
			BtnChallenge.onAction();
			BtnArcade.onAction();
			BtnChrono.onAction();
			lblPackNumber.onAction();
			lblLevelNumber.onAction();
			lblArcadeScoreLabel.onAction();
			lblArcadeScore.onAction();
			lblChronoScoreLabel.onAction();
			lblChronoScore.onAction();
		}
	}
	@Override
	public void onRender() {
		if(ready) {
			BtnChallenge.onRender();
			BtnArcade.onRender();
			BtnChrono.onRender();
			lblPackNumber.onRender();
			lblLevelNumber.onRender();
			lblArcadeScoreLabel.onRender();
			lblArcadeScore.onRender();
			lblChronoScoreLabel.onRender();
			lblChronoScore.onRender();
		}
	}
	/**
	 * Only lowers the flag; the children stay referenced by their fields until the next onEnter
	 * replaces them.
	 */
	public void onLeave() {
		ready = false;
	}
}
