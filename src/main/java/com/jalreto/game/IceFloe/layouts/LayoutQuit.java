/*
 * Builds a confirmation screen with a heading label above three stacked buttons, all sized and
 * placed through LayoutUtils.s. onEnter creates every child and sets ready last. While ready
 * holds, onAction and onRender forward to the four children in a fixed order, and onLeave clears
 * the flag. setX and setY move the children relative to the layout's own position, so they need
 * onEnter to have run first.
 */
package com.jalreto.game.IceFloe.layouts;

import com.jalreto.game.IceFloe.K;
import com.jalreto.game.IceFloe.R;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Label;

public final class LayoutQuit extends UILayout {

	public Button BtnQuit;
	public Button BtnDontQuit;
	public Button BtnOtherGames;
	public Label EGLabel4;
	/**
	 * False until onEnter has built the children and again after onLeave, so the frame methods
	 * skip the children while they are not built.
	 */
	private boolean ready;

	public LayoutQuit() {
	}

	public boolean isReady() {
		return this.ready;
	}

	@Override
	public void setX(float v) {
		super.setX(v);
		BtnQuit.setX(LayoutUtils.s(40) + x);
		BtnDontQuit.setX(LayoutUtils.s(40) + x);
		BtnOtherGames.setX(LayoutUtils.s(40) + x);
		EGLabel4.setX(LayoutUtils.s(0) + x);
	}

	@Override
	public void setY(float v) {
		super.setY(v);
		BtnQuit.setY(LayoutUtils.s(179) + y);
		BtnDontQuit.setY(LayoutUtils.s(244) + y);
		BtnOtherGames.setY(LayoutUtils.s(334) + y);
		EGLabel4.setY(LayoutUtils.s(108) + y);
	}

	/**
	 * Builds new widgets on every entry, replacing those from any earlier visit. The three buttons
	 * share size, colours, backgrounds and stroke, and differ only in their row and text.
	 */
	public void onEnter() {
		BtnQuit = new Button();
		BtnQuit.setX(LayoutUtils.s(40));
		BtnQuit.setY(LayoutUtils.s(179));
		BtnQuit.setW(LayoutUtils.s(240));
		BtnQuit.setH(LayoutUtils.s(55));
		BtnQuit.setTextColor(0xFFA1D7F9);
		BtnQuit.setTextSize(LayoutUtils.s(28));
		BtnQuit.setBackgrounds(getBitmap(K.GFX_MENU_BOUTONOFF), getBitmap(K.GFX_MENU_BOUTONON), getBitmap(K.GFX_MENU_BOUTONON),
				null);
		BtnQuit.setNinePatch(false);
		BtnQuit.setText(R.string.res_yes);
		// A DEFAULT_BUTTON_SOUND of 0 leaves the button silent; any other value is resolved
		// through Game.getSound.
		if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0)
			BtnQuit.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
		BtnQuit.getPainter().setStrokeWidth(LayoutUtils.s(4));
		BtnQuit.getPainter().setStrokeColor(0xFF1B5E6F);
		BtnDontQuit = new Button();
		BtnDontQuit.setX(LayoutUtils.s(40));
		BtnDontQuit.setY(LayoutUtils.s(244));
		BtnDontQuit.setW(LayoutUtils.s(240));
		BtnDontQuit.setH(LayoutUtils.s(55));
		BtnDontQuit.setTextColor(0xFFA1D7F9);
		BtnDontQuit.setTextSize(LayoutUtils.s(28));
		BtnDontQuit.setBackgrounds(getBitmap(K.GFX_MENU_BOUTONOFF), getBitmap(K.GFX_MENU_BOUTONON), getBitmap(K.GFX_MENU_BOUTONON),
				null);
		BtnDontQuit.setNinePatch(false);
		BtnDontQuit.setText(R.string.res_no);
		if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0)
			BtnDontQuit.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
		BtnDontQuit.getPainter().setStrokeWidth(LayoutUtils.s(4));
		BtnDontQuit.getPainter().setStrokeColor(0xFF1B5E6F);
		BtnOtherGames = new Button();
		BtnOtherGames.setX(LayoutUtils.s(40));
		BtnOtherGames.setY(LayoutUtils.s(334));
		BtnOtherGames.setW(LayoutUtils.s(240));
		BtnOtherGames.setH(LayoutUtils.s(55));
		BtnOtherGames.setTextColor(0xFFA1D7F9);
		BtnOtherGames.setTextSize(LayoutUtils.s(28));
		BtnOtherGames.setBackgrounds(getBitmap(K.GFX_MENU_BOUTONOFF), getBitmap(K.GFX_MENU_BOUTONON), getBitmap(K.GFX_MENU_BOUTONON),
				null);
		BtnOtherGames.setNinePatch(false);
		BtnOtherGames.setText(R.string.res_other_games);
		if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0)
			BtnOtherGames.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
		BtnOtherGames.getPainter().setStrokeWidth(LayoutUtils.s(4));
		BtnOtherGames.getPainter().setStrokeColor(0xFF1B5E6F);
		EGLabel4 = new Label();
		EGLabel4.setX(LayoutUtils.s(0));
		EGLabel4.setY(LayoutUtils.s(108));
		EGLabel4.setW(LayoutUtils.s(320));
		EGLabel4.setH(LayoutUtils.s(48));
		EGLabel4.setColor(0xFFFFA341);
		EGLabel4.setSize(LayoutUtils.s(42));
		EGLabel4.setText(R.string.res_ask_quit);
		EGLabel4.setGravity(0);
		EGLabel4.getPainter().setStrokeWidth(LayoutUtils.s(4));
		EGLabel4.getPainter().setStrokeColor(0xFF954602);
		// Set last, so the frame methods never reach a child that has not been created yet.
		this.ready = true;
	}

	@Override
	public void onAction() {
		super.onAction();
		if (this.ready) {
			BtnQuit.onAction();
			BtnDontQuit.onAction();
			BtnOtherGames.onAction();
			EGLabel4.onAction();
		}
	}

	@Override
	public void onRender() {
		if (this.ready) {
			BtnQuit.onRender();
			BtnDontQuit.onRender();
			BtnOtherGames.onRender();
			EGLabel4.onRender();
		}
	}

	/**
	 * Clears ready so later frames skip the children, then requests a garbage collection; the
	 * child fields keep their widgets until the next onEnter replaces them.
	 */
	public void onLeave() {
		this.ready = false;
		System.gc();
	}
}
