/*
 * Builds the pause screen: three stacked buttons for continuing, quitting the level and more
 * games, under a title label. It follows the same lifecycle as the options screen. onEnter creates
 * the children and sets a private ready flag, onAction and onRender forward to them only while the
 * flag is set, and onLeave clears it. The setX and setY overrides move all four children by the
 * layout's position.
 */
package com.jalreto.game.IceFloe.layouts;

import com.jalreto.game.IceFloe.K;
import com.jalreto.game.IceFloe.R;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Label;

public final class LayoutPause extends UILayout {
	public Button  BtnContinue;
	public Button  BtnExitLevel;
	public Button  BtnMoreGame;
	public Label   EGLabel4;
	private boolean ready;
	public boolean isReady() { return ready; }
	
	/**
	 * Each child's position is its fixed offset plus the inherited x, which is read after
	 * super.setX. If x is 10, the buttons land at s(40)+10. Calling this before onEnter throws
	 * NullPointerException, because the children are still null.
	 */
	@Override
	public void setX(float v) {
		super.setX(v);
		BtnContinue.setX(LayoutUtils.s(40) + x);
		BtnExitLevel.setX(LayoutUtils.s(40) + x);
		BtnMoreGame.setX(LayoutUtils.s(40) + x);
		EGLabel4.setX(LayoutUtils.s(0) + x);
	}
	/**
	 * Buttons are 96 apart at 132, 228 and 324, with the title above them at 48. These offsets
	 * must match the ones used in onEnter.
	 */
	@Override
	public void setY(float v) {
		super.setY(v);
		BtnContinue.setY(LayoutUtils.s(132) + y);
		BtnExitLevel.setY(LayoutUtils.s(228) + y);
		BtnMoreGame.setY(LayoutUtils.s(324) + y);
		EGLabel4.setY(LayoutUtils.s(48) + y);
	}
	/**
	 * Creates new children on every call. Their positions ignore the layout's current x and y
	 * until setX or setY is called again.
	 */
	public void onEnter() {
		BtnContinue = new Button();
		BtnContinue.setX(LayoutUtils.s(40));
		BtnContinue.setY(LayoutUtils.s(132));
		BtnContinue.setW(LayoutUtils.s(240));
		BtnContinue.setH(LayoutUtils.s(55));
		BtnContinue.setTextColor(0xffa1d7f9);
		BtnContinue.setTextSize(LayoutUtils.s(28));
		BtnContinue.setBackgrounds(getBitmap(K.GFX_MENU_BOUTONOFF),getBitmap(K.GFX_MENU_BOUTONON),getBitmap(K.GFX_MENU_BOUTONON),null);
		BtnContinue.setNinePatch(false);
		BtnContinue.setText(R.string.res_continue);
		// A click sound is attached only when the default sound id is nonzero.
		if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0) {BtnContinue.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));}
		BtnContinue.getPainter().setStrokeWidth(LayoutUtils.s(4));
		BtnContinue.getPainter().setStrokeColor(0xff1b5e6f);
		BtnExitLevel = new Button();
		BtnExitLevel.setX(LayoutUtils.s(40));
		BtnExitLevel.setY(LayoutUtils.s(228));
		BtnExitLevel.setW(LayoutUtils.s(240));
		BtnExitLevel.setH(LayoutUtils.s(55));
		BtnExitLevel.setTextColor(0xffa1d7f9);
		BtnExitLevel.setTextSize(LayoutUtils.s(28));
		BtnExitLevel.setBackgrounds(getBitmap(K.GFX_MENU_BOUTONOFF),getBitmap(K.GFX_MENU_BOUTONON),getBitmap(K.GFX_MENU_BOUTONON),null);
		BtnExitLevel.setNinePatch(false);
		BtnExitLevel.setText(R.string.res_quit_level);
		if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0) {BtnExitLevel.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));}
		BtnExitLevel.getPainter().setStrokeWidth(LayoutUtils.s(4));
		BtnExitLevel.getPainter().setStrokeColor(0xff1b5e6f);
		BtnMoreGame = new Button();
		BtnMoreGame.setX(LayoutUtils.s(40));
		BtnMoreGame.setY(LayoutUtils.s(324));
		BtnMoreGame.setW(LayoutUtils.s(240));
		BtnMoreGame.setH(LayoutUtils.s(55));
		BtnMoreGame.setTextColor(0xffa1d7f9);
		BtnMoreGame.setTextSize(LayoutUtils.s(28));
		BtnMoreGame.setBackgrounds(getBitmap(K.GFX_MENU_BOUTONOFF),getBitmap(K.GFX_MENU_BOUTONON),getBitmap(K.GFX_MENU_BOUTONON),null);
		BtnMoreGame.setNinePatch(false);
		BtnMoreGame.setText(R.string.res_more_games);
		if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0) {BtnMoreGame.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));}
		BtnMoreGame.getPainter().setStrokeWidth(LayoutUtils.s(4));
		BtnMoreGame.getPainter().setStrokeColor(0xff1b5e6f);
		EGLabel4 = new Label();
		EGLabel4.setX(LayoutUtils.s(0));
		EGLabel4.setY(LayoutUtils.s(48));
		EGLabel4.setW(LayoutUtils.s(320));
		EGLabel4.setH(LayoutUtils.s(48));
		EGLabel4.setColor(0xffffa341);
		EGLabel4.setSize(LayoutUtils.s(42));
		EGLabel4.setText(R.string.res_pause);
		EGLabel4.setGravity(0);
		EGLabel4.getPainter().setStrokeWidth(LayoutUtils.s(4));
		EGLabel4.getPainter().setStrokeColor(0xff954602);
		ready = true;
	}
	@Override
	public void onAction() {
		// The base class's action runs on every frame, whatever the state of ready; the children
		// are driven only after onEnter has finished.
		super.onAction();
		if(ready) {
			BtnContinue.onAction();
			BtnExitLevel.onAction();
			BtnMoreGame.onAction();
			EGLabel4.onAction();
		}
	}
	@Override
	public void onRender() {
		if(ready) {
			BtnContinue.onRender();
			BtnExitLevel.onRender();
			BtnMoreGame.onRender();
			EGLabel4.onRender();
		}
	}
	/**
	 * Clears the flag and asks for a garbage collection, which the JVM may skip. The children stay
	 * reachable through their fields until the next onEnter replaces them.
	 */
	public void onLeave() {
		ready = false;
		System.gc();
	}
}
