/*
 * Builds the options screen: four square toggle buttons, each with a caption label in the same
 * row, plus an about button and a title label. onEnter creates and styles the ten children and
 * then raises a private ready flag. onAction and onRender forward to the children only while that
 * flag is set, and onLeave lowers it again. The setX and setY overrides move every child together,
 * keeping each one's offset from the layout's position. Each offset and size goes through
 * LayoutUtils.s.
 */
package com.jalreto.game.IceFloe.layouts;

import com.jalreto.game.IceFloe.K;
import com.jalreto.game.IceFloe.R;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Label;

public final class LayoutOptions extends UILayout {
	public Button  BtnVibration;
	public Button  BtnSound;
	public Button  BtnAntiAliasing;
	public Button  BtnAbout;
	public Label   lblVibration;
	public Label   lblSound;
	public Label   lblAntiAliasing;
	public Button  BtnHDGraphics;
	public Label   EGLabel9;
	public Label   EGLabel10;
	private boolean ready;
	public boolean isReady() { return ready; }
	
	/**
	 * Each child ends up at its fixed offset plus the inherited x, which is read after super.setX
	 * runs. For example, if x is 5, the toggle buttons land at s(230)+5 and the captions at
	 * s(38)+5. The offsets here must match the ones in onEnter. Calling this before onEnter throws
	 * NullPointerException, because the children are still null.
	 */
	@Override
	public void setX(float v) {
		super.setX(v);
		BtnVibration.setX(LayoutUtils.s(230) + x);
		BtnSound.setX(LayoutUtils.s(230) + x);
		BtnAntiAliasing.setX(LayoutUtils.s(230) + x);
		BtnAbout.setX(LayoutUtils.s(40) + x);
		lblVibration.setX(LayoutUtils.s(38) + x);
		lblSound.setX(LayoutUtils.s(38) + x);
		lblAntiAliasing.setX(LayoutUtils.s(38) + x);
		BtnHDGraphics.setX(LayoutUtils.s(230) + x);
		EGLabel9.setX(LayoutUtils.s(38) + x);
		EGLabel10.setX(LayoutUtils.s(0) + x);
	}
	/**
	 * Rows are 60 apart: sound 124, vibration 184, anti-aliasing 244, HD graphics 304. The about
	 * button is at 360 and the title at 72. Each caption shares its toggle button's Y offset.
	 */
	@Override
	public void setY(float v) {
		super.setY(v);
		BtnVibration.setY(LayoutUtils.s(184) + y);
		BtnSound.setY(LayoutUtils.s(124) + y);
		BtnAntiAliasing.setY(LayoutUtils.s(244) + y);
		BtnAbout.setY(LayoutUtils.s(360) + y);
		lblVibration.setY(LayoutUtils.s(184) + y);
		lblSound.setY(LayoutUtils.s(124) + y);
		lblAntiAliasing.setY(LayoutUtils.s(244) + y);
		BtnHDGraphics.setY(LayoutUtils.s(304) + y);
		EGLabel9.setY(LayoutUtils.s(304) + y);
		EGLabel10.setY(LayoutUtils.s(72) + y);
	}
	/**
	 * Children start at their bare offsets. The layout's own x and y are added only when setX or
	 * setY is called after this method.
	 */
	public void onEnter() {
		BtnVibration = new Button();
		BtnVibration.setX(LayoutUtils.s(230));
		BtnVibration.setY(LayoutUtils.s(184));
		BtnVibration.setW(LayoutUtils.s(48));
		BtnVibration.setH(LayoutUtils.s(48));
		BtnVibration.setTextColor(0xffffffff);
		BtnVibration.setTextSize(LayoutUtils.s(20));
		BtnVibration.setBackgrounds(getBitmap(K.GFX_MENU_CASEOPTION),null,null,null);
		BtnVibration.setNinePatch(false);
		// The four toggle buttons show no text and fill only the first background slot, leaving
		// the other three null.
		BtnVibration.setText(null);
		// A zero sound id means no click sound is assigned. Any other id is looked up through
		// Game.getSound and attached to the button.
		if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0) {BtnVibration.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));}
		BtnSound = new Button();
		BtnSound.setX(LayoutUtils.s(230));
		BtnSound.setY(LayoutUtils.s(124));
		BtnSound.setW(LayoutUtils.s(48));
		BtnSound.setH(LayoutUtils.s(48));
		BtnSound.setTextColor(0xffffffff);
		BtnSound.setTextSize(LayoutUtils.s(20));
		BtnSound.setBackgrounds(getBitmap(K.GFX_MENU_CASEOPTION),null,null,null);
		BtnSound.setNinePatch(false);
		BtnSound.setText(null);
		if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0) {BtnSound.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));}
		BtnAntiAliasing = new Button();
		BtnAntiAliasing.setX(LayoutUtils.s(230));
		BtnAntiAliasing.setY(LayoutUtils.s(244));
		BtnAntiAliasing.setW(LayoutUtils.s(48));
		BtnAntiAliasing.setH(LayoutUtils.s(48));
		BtnAntiAliasing.setTextColor(0xffffffff);
		BtnAntiAliasing.setTextSize(LayoutUtils.s(20));
		BtnAntiAliasing.setBackgrounds(getBitmap(K.GFX_MENU_CASEOPTION),null,null,null);
		BtnAntiAliasing.setNinePatch(false);
		BtnAntiAliasing.setText(null);
		if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0) {BtnAntiAliasing.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));}
		BtnAbout = new Button();
		BtnAbout.setX(LayoutUtils.s(40));
		BtnAbout.setY(LayoutUtils.s(360));
		BtnAbout.setW(LayoutUtils.s(240));
		BtnAbout.setH(LayoutUtils.s(55));
		BtnAbout.setTextColor(0xffa1d7f9);
		BtnAbout.setTextSize(LayoutUtils.s(28));
		BtnAbout.setBackgrounds(getBitmap(K.GFX_MENU_BOUTONOFF),getBitmap(K.GFX_MENU_BOUTONON),getBitmap(K.GFX_MENU_BOUTONON),null);
		BtnAbout.setNinePatch(false);
		BtnAbout.setText(R.string.res_about);
		if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0) {BtnAbout.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));}
		// Only the about button gets a painter stroke. The toggle buttons get no stroke settings
		// here.
		BtnAbout.getPainter().setStrokeWidth(LayoutUtils.s(4));
		BtnAbout.getPainter().setStrokeColor(0xff1b5e6f);
		lblVibration = new Label();
		lblVibration.setX(LayoutUtils.s(38));
		lblVibration.setY(LayoutUtils.s(184));
		lblVibration.setW(LayoutUtils.s(180));
		lblVibration.setH(LayoutUtils.s(36));
		lblVibration.setColor(0xffa1d7f9);
		lblVibration.setSize(LayoutUtils.s(22));
		lblVibration.setText(R.string.res_vibrate);
		lblVibration.setGravity(1);
		lblVibration.getPainter().setStrokeWidth(LayoutUtils.s(4));
		lblVibration.getPainter().setStrokeColor(0xff1b5e6f);
		lblSound = new Label();
		lblSound.setX(LayoutUtils.s(38));
		lblSound.setY(LayoutUtils.s(124));
		lblSound.setW(LayoutUtils.s(180));
		lblSound.setH(LayoutUtils.s(36));
		lblSound.setColor(0xffa1d7f9);
		lblSound.setSize(LayoutUtils.s(22));
		lblSound.setText(R.string.res_sound);
		lblSound.setGravity(1);
		lblSound.getPainter().setStrokeWidth(LayoutUtils.s(4));
		lblSound.getPainter().setStrokeColor(0xff1b5e6f);
		lblAntiAliasing = new Label();
		lblAntiAliasing.setX(LayoutUtils.s(38));
		lblAntiAliasing.setY(LayoutUtils.s(244));
		lblAntiAliasing.setW(LayoutUtils.s(180));
		lblAntiAliasing.setH(LayoutUtils.s(36));
		lblAntiAliasing.setColor(0xffa1d7f9);
		lblAntiAliasing.setSize(LayoutUtils.s(22));
		lblAntiAliasing.setText(R.string.res_aliasing);
		lblAntiAliasing.setGravity(1);
		lblAntiAliasing.getPainter().setStrokeWidth(LayoutUtils.s(4));
		lblAntiAliasing.getPainter().setStrokeColor(0xff1b5e6f);
		BtnHDGraphics = new Button();
		BtnHDGraphics.setX(LayoutUtils.s(230));
		BtnHDGraphics.setY(LayoutUtils.s(304));
		BtnHDGraphics.setW(LayoutUtils.s(48));
		BtnHDGraphics.setH(LayoutUtils.s(48));
		BtnHDGraphics.setTextColor(0xffffffff);
		BtnHDGraphics.setTextSize(LayoutUtils.s(20));
		BtnHDGraphics.setBackgrounds(getBitmap(K.GFX_MENU_CASEOPTION),null,null,null);
		BtnHDGraphics.setNinePatch(false);
		BtnHDGraphics.setText(null);
		if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0) {BtnHDGraphics.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));}
		EGLabel9 = new Label();
		EGLabel9.setX(LayoutUtils.s(38));
		EGLabel9.setY(LayoutUtils.s(304));
		EGLabel9.setW(LayoutUtils.s(180));
		EGLabel9.setH(LayoutUtils.s(36));
		EGLabel9.setColor(0xffa1d7f9);
		EGLabel9.setSize(LayoutUtils.s(22));
		EGLabel9.setText(R.string.res_hdgraphics);
		EGLabel9.setGravity(1);
		EGLabel9.getPainter().setStrokeWidth(LayoutUtils.s(4));
		EGLabel9.getPainter().setStrokeColor(0xff1b5e6f);
		// The title spans s(320) from the layout's left edge at offset 0. It uses a larger size
		// and its own fill and stroke colours, unlike the captions.
		EGLabel10 = new Label();
		EGLabel10.setX(LayoutUtils.s(0));
		EGLabel10.setY(LayoutUtils.s(72));
		EGLabel10.setW(LayoutUtils.s(320));
		EGLabel10.setH(LayoutUtils.s(48));
		EGLabel10.setColor(0xffffa341);
		EGLabel10.setSize(LayoutUtils.s(42));
		EGLabel10.setText(R.string.res_options);
		EGLabel10.setGravity(0);
		EGLabel10.getPainter().setStrokeWidth(LayoutUtils.s(4));
		EGLabel10.getPainter().setStrokeColor(0xff954602);
		// Raised only after all ten children exist, so the guarded methods never meet a null
		// field.
		ready = true;
	}
	@Override
	public void onAction() {
		// The base class's action runs on every frame, even before onEnter; only the children's
		// calls depend on the ready flag.
		super.onAction();
		if(ready) {
			BtnVibration.onAction();
			BtnSound.onAction();
			BtnAntiAliasing.onAction();
			BtnAbout.onAction();
			lblVibration.onAction();
			lblSound.onAction();
			lblAntiAliasing.onAction();
			BtnHDGraphics.onAction();
			EGLabel9.onAction();
			EGLabel10.onAction();
		}
	}
	@Override
	public void onRender() {
		if(ready) {
			BtnVibration.onRender();
			BtnSound.onRender();
			BtnAntiAliasing.onRender();
			BtnAbout.onRender();
			lblVibration.onRender();
			lblSound.onRender();
			lblAntiAliasing.onRender();
			BtnHDGraphics.onRender();
			EGLabel9.onRender();
			EGLabel10.onRender();
		}
	}
	/**
	 * System.gc only asks the JVM to collect garbage, and the JVM may ignore the request. The
	 * children stay referenced by their fields until the next onEnter replaces them.
	 */
	public void onLeave() {
		ready = false;
		System.gc();
	}
}
