/*
 * Lays out a time-attack result panel: a shaded heading, three left-hand caption labels each
 * paired with a right-hand value label, and a next-level button, all sized through LayoutUtils.s.
 * onEnter creates the eight widgets and then marks the layout ready. The per-frame onAction and
 * onRender calls forward to the children in field order only while ready holds, and onLeave drops
 * it. setX and setY reposition every child relative to the layout and read the child fields, so
 * onEnter must come first.
 */
package com.jalreto.game.IceFloe.layouts;

import com.jalreto.game.IceFloe.GradientShader;
import com.jalreto.game.IceFloe.K;
import com.jalreto.game.IceFloe.R;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Label;

public final class LayoutTimeAttackWin extends UILayout {

	public Label EGLabel0;
	public Label EGLabel1;
	public Label EGLabel2;
	public Label EGLabel3;
	public Button btnNext;
	public Label lblTimeUsed;
	public Label lblTimeBonus;
	public Label lblNewTime;
	/**
	 * True only between onEnter and onLeave, which keeps the frame methods away from children that
	 * have not been built.
	 */
	private boolean ready;

	public LayoutTimeAttackWin() {
	}

	public boolean isReady() {
		return this.ready;
	}

	@Override
	public void setX(float v) {
		super.setX(v);
		EGLabel0.setX(LayoutUtils.s(0) + x);
		EGLabel1.setX(LayoutUtils.s(24) + x);
		EGLabel2.setX(LayoutUtils.s(24) + x);
		EGLabel3.setX(LayoutUtils.s(24) + x);
		btnNext.setX(LayoutUtils.s(36) + x);
		lblTimeUsed.setX(LayoutUtils.s(204) + x);
		lblTimeBonus.setX(LayoutUtils.s(204) + x);
		lblNewTime.setX(LayoutUtils.s(204) + x);
	}

	@Override
	public void setY(float v) {
		super.setY(v);
		EGLabel0.setY(LayoutUtils.s(26) + y);
		EGLabel1.setY(LayoutUtils.s(96) + y);
		EGLabel2.setY(LayoutUtils.s(144) + y);
		EGLabel3.setY(LayoutUtils.s(192) + y);
		btnNext.setY(LayoutUtils.s(312) + y);
		lblTimeUsed.setY(LayoutUtils.s(96) + y);
		lblTimeBonus.setY(LayoutUtils.s(144) + y);
		lblNewTime.setY(LayoutUtils.s(192) + y);
	}

	/**
	 * Every call allocates a new set of widgets, so each visit starts from the texts set here.
	 */
	public void onEnter() {
		EGLabel0 = new Label();
		EGLabel0.setX(LayoutUtils.s(0));
		EGLabel0.setY(LayoutUtils.s(26));
		EGLabel0.setW(LayoutUtils.s(320));
		EGLabel0.setH(LayoutUtils.s(48));
		EGLabel0.setColor(0xFFA1D7F9);
		EGLabel0.setSize(LayoutUtils.s(50));
		EGLabel0.setText(R.string.res_win_level);
		EGLabel0.setGravity(0);
		// Gives the heading a GradientShader where the other labels get a stroke width and colour.
		EGLabel0.setShader(new GradientShader());
		EGLabel1 = new Label();
		EGLabel1.setX(LayoutUtils.s(24));
		EGLabel1.setY(LayoutUtils.s(96));
		EGLabel1.setW(LayoutUtils.s(96));
		EGLabel1.setH(LayoutUtils.s(48));
		EGLabel1.setColor(0xFFA1D7F9);
		EGLabel1.setSize(LayoutUtils.s(28));
		EGLabel1.setText(R.string.res_time_used);
		EGLabel1.setGravity(1);
		EGLabel1.getPainter().setStrokeWidth(LayoutUtils.s(4));
		EGLabel1.getPainter().setStrokeColor(0xFF1B5E6F);
		EGLabel2 = new Label();
		EGLabel2.setX(LayoutUtils.s(24));
		EGLabel2.setY(LayoutUtils.s(144));
		EGLabel2.setW(LayoutUtils.s(96));
		EGLabel2.setH(LayoutUtils.s(48));
		EGLabel2.setColor(0xFFA1D7F9);
		EGLabel2.setSize(LayoutUtils.s(28));
		EGLabel2.setText(R.string.res_time_bonus);
		EGLabel2.setGravity(1);
		EGLabel2.getPainter().setStrokeWidth(LayoutUtils.s(4));
		EGLabel2.getPainter().setStrokeColor(0xFF1B5E6F);
		EGLabel3 = new Label();
		EGLabel3.setX(LayoutUtils.s(24));
		EGLabel3.setY(LayoutUtils.s(192));
		EGLabel3.setW(LayoutUtils.s(96));
		EGLabel3.setH(LayoutUtils.s(48));
		EGLabel3.setColor(0xFFA1D7F9);
		EGLabel3.setSize(LayoutUtils.s(28));
		EGLabel3.setText(R.string.res_new_time);
		EGLabel3.setGravity(1);
		EGLabel3.getPainter().setStrokeWidth(LayoutUtils.s(4));
		EGLabel3.getPainter().setStrokeColor(0xFF1B5E6F);
		btnNext = new Button();
		btnNext.setX(LayoutUtils.s(36));
		btnNext.setY(LayoutUtils.s(312));
		btnNext.setW(LayoutUtils.s(252));
		btnNext.setH(LayoutUtils.s(55));
		btnNext.setTextColor(0xFFA1D7F9);
		btnNext.setTextSize(LayoutUtils.s(28));
		// The second background slot is left null, matching btnRetry in the time-out screen.
		btnNext.setBackgrounds(getBitmap(K.GFX_MENU_BOUTONOFF), null, getBitmap(K.GFX_MENU_BOUTONON), null);
		btnNext.setNinePatch(false);
		btnNext.setText(R.string.res_next_level);
		// The button is left without a sound when DEFAULT_BUTTON_SOUND is 0.
		if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0)
			btnNext.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
		btnNext.getPainter().setStrokeWidth(LayoutUtils.s(4));
		btnNext.getPainter().setStrokeColor(0xFF1B5E6F);
		// Value labels use gravity 2 against the captions' gravity 1, and res_ok is their initial
		// text.
		lblTimeUsed = new Label();
		lblTimeUsed.setX(LayoutUtils.s(204));
		lblTimeUsed.setY(LayoutUtils.s(96));
		lblTimeUsed.setW(LayoutUtils.s(96));
		lblTimeUsed.setH(LayoutUtils.s(48));
		lblTimeUsed.setColor(0xFFA1D7F9);
		lblTimeUsed.setSize(LayoutUtils.s(28));
		lblTimeUsed.setText(R.string.res_ok);
		lblTimeUsed.setGravity(2);
		lblTimeUsed.getPainter().setStrokeWidth(LayoutUtils.s(4));
		lblTimeUsed.getPainter().setStrokeColor(0xFF1B5E6F);
		lblTimeBonus = new Label();
		lblTimeBonus.setX(LayoutUtils.s(204));
		lblTimeBonus.setY(LayoutUtils.s(144));
		lblTimeBonus.setW(LayoutUtils.s(96));
		lblTimeBonus.setH(LayoutUtils.s(48));
		lblTimeBonus.setColor(0xFFA1D7F9);
		lblTimeBonus.setSize(LayoutUtils.s(28));
		lblTimeBonus.setText(R.string.res_ok);
		lblTimeBonus.setGravity(2);
		lblTimeBonus.getPainter().setStrokeWidth(LayoutUtils.s(4));
		lblTimeBonus.getPainter().setStrokeColor(0xFF1B5E6F);
		lblNewTime = new Label();
		lblNewTime.setX(LayoutUtils.s(204));
		lblNewTime.setY(LayoutUtils.s(192));
		lblNewTime.setW(LayoutUtils.s(96));
		lblNewTime.setH(LayoutUtils.s(48));
		lblNewTime.setColor(0xFFA1D7F9);
		lblNewTime.setSize(LayoutUtils.s(28));
		lblNewTime.setText(R.string.res_ok);
		lblNewTime.setGravity(2);
		lblNewTime.getPainter().setStrokeWidth(LayoutUtils.s(4));
		lblNewTime.getPainter().setStrokeColor(0xFF1B5E6F);
		// Set after the last child is built, since onAction and onRender call into all eight
		// without null checks.
		this.ready = true;
	}

	@Override
	public void onAction() {
		super.onAction();
		if (this.ready) {
			EGLabel0.onAction();
			EGLabel1.onAction();
			EGLabel2.onAction();
			EGLabel3.onAction();
			btnNext.onAction();
			lblTimeUsed.onAction();
			lblTimeBonus.onAction();
			lblNewTime.onAction();
		}
	}

	@Override
	public void onRender() {
		if (this.ready) {
			EGLabel0.onRender();
			EGLabel1.onRender();
			EGLabel2.onRender();
			EGLabel3.onRender();
			btnNext.onRender();
			lblTimeUsed.onRender();
			lblTimeBonus.onRender();
			lblNewTime.onRender();
		}
	}

	/**
	 * Clears ready so the children stop being updated and drawn, then asks for a garbage
	 * collection while the fields stay set.
	 */
	public void onLeave() {
		this.ready = false;
		System.gc();
	}
}
