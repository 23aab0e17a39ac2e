/*
 * Builds a time-attack result screen: a shaded heading, three caption rows each paired with a
 * value label on the right, and a retry button, all measured through LayoutUtils.s. onEnter
 * constructs all eight widgets and sets ready last. While ready is true, onAction and onRender
 * forward to the children in field order, and onLeave clears the flag. setX and setY shift every
 * child by the layout's own position and read the child fields, so they require onEnter to have
 * run.
 */
package com.jalreto.game.IceFloe.layouts;

import com.jalreto.game.IceFloe.GradientShader;
import com.jalreto.game.IceFloe.K;
import com.jalreto.game.IceFloe.R;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Label;

public final class LayoutTimeAttackLoose extends UILayout {

	public Label EGLabel0;
	public Label EGLabel1;
	public Label EGLabel2;
	public Label EGLabel3;
	public Button btnRetry;
	public Label lblTotalTime;
	public Label lblLevels;
	public Label lblBestLevel;
	/**
	 * Checked by the frame methods before they touch any child; it is true only between onEnter
	 * and onLeave.
	 */
	private boolean ready;

	public LayoutTimeAttackLoose() {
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
		btnRetry.setX(LayoutUtils.s(36) + x);
		lblTotalTime.setX(LayoutUtils.s(204) + x);
		lblLevels.setX(LayoutUtils.s(204) + x);
		lblBestLevel.setX(LayoutUtils.s(204) + x);
	}

	@Override
	public void setY(float v) {
		super.setY(v);
		EGLabel0.setY(LayoutUtils.s(26) + y);
		EGLabel1.setY(LayoutUtils.s(96) + y);
		EGLabel2.setY(LayoutUtils.s(144) + y);
		EGLabel3.setY(LayoutUtils.s(192) + y);
		btnRetry.setY(LayoutUtils.s(312) + y);
		lblTotalTime.setY(LayoutUtils.s(96) + y);
		lblLevels.setY(LayoutUtils.s(144) + y);
		lblBestLevel.setY(LayoutUtils.s(192) + y);
	}

	/**
	 * Allocates new widgets on each call, so a re-entered screen starts from the texts and styles
	 * set here, not from whatever the previous visit left.
	 */
	public void onEnter() {
		EGLabel0 = new Label();
		EGLabel0.setX(LayoutUtils.s(0));
		EGLabel0.setY(LayoutUtils.s(26));
		EGLabel0.setW(LayoutUtils.s(320));
		EGLabel0.setH(LayoutUtils.s(48));
		EGLabel0.setColor(0xFFA1D7F9);
		EGLabel0.setSize(LayoutUtils.s(50));
		EGLabel0.setText(R.string.res_time_over);
		EGLabel0.setGravity(0);
		// The heading is styled by a GradientShader instead of the stroke the other labels
		// receive.
		EGLabel0.setShader(new GradientShader());
		EGLabel1 = new Label();
		EGLabel1.setX(LayoutUtils.s(24));
		EGLabel1.setY(LayoutUtils.s(96));
		EGLabel1.setW(LayoutUtils.s(96));
		EGLabel1.setH(LayoutUtils.s(48));
		EGLabel1.setColor(0xFFA1D7F9);
		EGLabel1.setSize(LayoutUtils.s(28));
		EGLabel1.setText(R.string.res_total_time);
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
		EGLabel2.setText(R.string.res_levels);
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
		EGLabel3.setText(R.string.res_max_level);
		EGLabel3.setGravity(1);
		EGLabel3.getPainter().setStrokeWidth(LayoutUtils.s(4));
		EGLabel3.getPainter().setStrokeColor(0xFF1B5E6F);
		btnRetry = new Button();
		btnRetry.setX(LayoutUtils.s(36));
		btnRetry.setY(LayoutUtils.s(312));
		btnRetry.setW(LayoutUtils.s(252));
		btnRetry.setH(LayoutUtils.s(55));
		btnRetry.setTextColor(0xFFA1D7F9);
		btnRetry.setTextSize(LayoutUtils.s(28));
		// Only the first and third background slots get bitmaps here, whereas LayoutQuit's buttons
		// also fill the second.
		btnRetry.setBackgrounds(getBitmap(K.GFX_MENU_BOUTONOFF), null, getBitmap(K.GFX_MENU_BOUTONON), null);
		btnRetry.setNinePatch(false);
		btnRetry.setText(R.string.res_retry);
		// The button gets a sound only when DEFAULT_BUTTON_SOUND is non-zero.
		if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0)
			btnRetry.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
		btnRetry.getPainter().setStrokeWidth(LayoutUtils.s(4));
		btnRetry.getPainter().setStrokeColor(0xFF1B5E6F);
		// The three value labels mirror the caption rows at x s(204), use gravity 2 where the
		// captions use 1, and begin with res_ok as their text.
		lblTotalTime = new Label();
		lblTotalTime.setX(LayoutUtils.s(204));
		lblTotalTime.setY(LayoutUtils.s(96));
		lblTotalTime.setW(LayoutUtils.s(96));
		lblTotalTime.setH(LayoutUtils.s(48));
		lblTotalTime.setColor(0xFFA1D7F9);
		lblTotalTime.setSize(LayoutUtils.s(28));
		lblTotalTime.setText(R.string.res_ok);
		lblTotalTime.setGravity(2);
		lblTotalTime.getPainter().setStrokeWidth(LayoutUtils.s(4));
		lblTotalTime.getPainter().setStrokeColor(0xFF1B5E6F);
		lblLevels = new Label();
		lblLevels.setX(LayoutUtils.s(204));
		lblLevels.setY(LayoutUtils.s(144));
		lblLevels.setW(LayoutUtils.s(96));
		lblLevels.setH(LayoutUtils.s(48));
		lblLevels.setColor(0xFFA1D7F9);
		lblLevels.setSize(LayoutUtils.s(28));
		lblLevels.setText(R.string.res_ok);
		lblLevels.setGravity(2);
		lblLevels.getPainter().setStrokeWidth(LayoutUtils.s(4));
		lblLevels.getPainter().setStrokeColor(0xFF1B5E6F);
		lblBestLevel = new Label();
		lblBestLevel.setX(LayoutUtils.s(204));
		lblBestLevel.setY(LayoutUtils.s(192));
		lblBestLevel.setW(LayoutUtils.s(96));
		lblBestLevel.setH(LayoutUtils.s(48));
		lblBestLevel.setColor(0xFFA1D7F9);
		lblBestLevel.setSize(LayoutUtils.s(28));
		lblBestLevel.setText(R.string.res_ok);
		lblBestLevel.setGravity(2);
		lblBestLevel.getPainter().setStrokeWidth(LayoutUtils.s(4));
		lblBestLevel.getPainter().setStrokeColor(0xFF1B5E6F);
		// Raised only after all eight children exist, because onAction and onRender dereference
		// each of them.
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
			btnRetry.onAction();
			lblTotalTime.onAction();
			lblLevels.onAction();
			lblBestLevel.onAction();
		}
	}

	@Override
	public void onRender() {
		if (this.ready) {
			EGLabel0.onRender();
			EGLabel1.onRender();
			EGLabel2.onRender();
			EGLabel3.onRender();
			btnRetry.onRender();
			lblTotalTime.onRender();
			lblLevels.onRender();
			lblBestLevel.onRender();
		}
	}

	/**
	 * Clears ready so the following frames skip the children, then requests a garbage collection;
	 * the widget fields themselves are left set.
	 */
	public void onLeave() {
		this.ready = false;
		System.gc();
	}
}
