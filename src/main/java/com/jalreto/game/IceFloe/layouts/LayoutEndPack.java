/*
 * Builds and drives a menu panel of three buttons and two labels. onEnter creates and styles every
 * child at a fixed offset. onAction and onRender pass each frame to the children only while the
 * ready flag is set, and onLeave clears that flag. setX and setY move the whole group by adding
 * the layout's own origin to each child's offset, so they can only run after onEnter has created
 * the children.
 */
package com.jalreto.game.IceFloe.layouts;

import com.jalreto.game.IceFloe.GradientShader;
import com.jalreto.game.IceFloe.K;
import com.jalreto.game.IceFloe.R;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;

public final class LayoutEndPack extends GameObject {

	public Button btnNext;
	public Button btnRate;
	public Button btnShare;

	public Label EGLabel4;
	public Label lblEnd;

	/**
	 * Set at the end of onEnter and cleared by onLeave. While it is false, onAction and onRender
	 * skip every child, so none of them is touched before the fields exist.
	 */
	private boolean ready;

	public LayoutEndPack() {
	}

	public boolean isReady() {
		return ready;
	}

	/**
	 * Calls super first so the inherited x is up to date, then places each child at its onEnter
	 * offset plus x; for example btnNext ends at s(40) + x. Called before onEnter, this throws
	 * NullPointerException because the children are still null.
	 */
	public void setX(float v) {
		super.setX(v);
		btnNext.setX(LayoutUtils.s(40) + x);
		btnRate.setX(LayoutUtils.s(40) + x);
		btnShare.setX(LayoutUtils.s(40) + x);
		lblEnd.setX(LayoutUtils.s(24) + x);
		EGLabel4.setX(LayoutUtils.s(0) + x);
	}

	/**
	 * Same scheme as setX on the vertical axis. The offsets repeat those used in onEnter, so
	 * moving a child means changing both places.
	 */
	public void setY(float v) {
		super.setY(v);
		btnNext.setY(LayoutUtils.s(360) + y);
		btnRate.setY(LayoutUtils.s(216) + y);
		btnShare.setY(LayoutUtils.s(288) + y);
		lblEnd.setY(LayoutUtils.s(132) + y);
		EGLabel4.setY(LayoutUtils.s(62) + y);
	}

	/**
	 * Creates new child objects on every call, replacing any left from an earlier visit. ready is
	 * set last, so the frame methods only see the children once all of them are configured.
	 */
	public void onEnter() {
		btnNext = new Button();
		btnNext.setX(LayoutUtils.s(40));
		btnNext.setY(LayoutUtils.s(360));
		btnNext.setW(LayoutUtils.s(240));
		btnNext.setH(LayoutUtils.s(55));
		btnNext.setTextColor(0xFFA1D7F9);
		btnNext.setTextSize(LayoutUtils.s(28));
		btnNext.setBackgrounds(getBitmap(K.GFX_MENU_BOUTONOFF), null,
				getBitmap(K.GFX_MENU_BOUTONON), null);
		btnNext.setNinePatch(false);
		btnNext.setText(R.string.res_next_pack);
		// A sound id of zero leaves the button without a sound; the same check guards each of the
		// three buttons.
		if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0) {
			btnNext.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
		}
		btnNext.getPainter().setStrokeWidth(LayoutUtils.s(4));
		btnNext.getPainter().setStrokeColor(0xFF1B5E6F);

		btnRate = new Button();
		btnRate.setX(LayoutUtils.s(40));
		btnRate.setY(LayoutUtils.s(216));
		btnRate.setW(LayoutUtils.s(240));
		btnRate.setH(LayoutUtils.s(55));
		btnRate.setTextColor(0xFFA1D7F9);
		btnRate.setTextSize(LayoutUtils.s(28));
		btnRate.setBackgrounds(getBitmap(K.GFX_MENU_BOUTONOFF), null,
				getBitmap(K.GFX_MENU_BOUTONON), null);
		btnRate.setNinePatch(false);
		btnRate.setText(R.string.res_rateme);
		if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0) {
			btnRate.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
		}
		btnRate.getPainter().setStrokeWidth(LayoutUtils.s(4));
		btnRate.getPainter().setStrokeColor(0xFF1B5E6F);

		btnShare = new Button();
		btnShare.setX(LayoutUtils.s(40));
		btnShare.setY(LayoutUtils.s(288));
		btnShare.setW(LayoutUtils.s(240));
		btnShare.setH(LayoutUtils.s(55));
		btnShare.setTextColor(0xFFA1D7F9);
		btnShare.setTextSize(LayoutUtils.s(28));
		btnShare.setBackgrounds(getBitmap(K.GFX_MENU_BOUTONOFF), null,
				getBitmap(K.GFX_MENU_BOUTONON), null);
		btnShare.setNinePatch(false);
		btnShare.setText(R.string.res_share_title);
		if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0) {
			btnShare.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
		}
		btnShare.getPainter().setStrokeWidth(LayoutUtils.s(4));
		btnShare.getPainter().setStrokeColor(0xFF1B5E6F);

		lblEnd = new Label();
		lblEnd.setX(LayoutUtils.s(24));
		lblEnd.setY(LayoutUtils.s(132));
		lblEnd.setW(LayoutUtils.s(264));
		lblEnd.setH(LayoutUtils.s(48));
		lblEnd.setColor(0xFFA1D7F9);
		lblEnd.setSize(LayoutUtils.s(28));
		lblEnd.setText(R.string.res_end_pack);
		lblEnd.setGravity(0);
		lblEnd.getPainter().setStrokeWidth(LayoutUtils.s(4));
		lblEnd.getPainter().setStrokeColor(0xFF1B5E6F);

		EGLabel4 = new Label();
		EGLabel4.setX(LayoutUtils.s(0));
		EGLabel4.setY(LayoutUtils.s(62));
		EGLabel4.setW(LayoutUtils.s(320));
		EGLabel4.setH(LayoutUtils.s(72));
		EGLabel4.setColor(0xFFA1D7F9);
		EGLabel4.setSize(LayoutUtils.s(50));
		EGLabel4.setText(R.string.res_end_pack_title);
		EGLabel4.setGravity(0);
		// The title label gets a gradient shader where the other label gets a stroke outline.
		EGLabel4.setShader(new GradientShader());
		ready = true;
	}

	public void onAction() {
		if (ready) {
			btnNext.onAction();
			btnRate.onAction();
			btnShare.onAction();
			lblEnd.onAction();
			EGLabel4.onAction();
		}
	}

	public void onRender() {
		if (ready) {
			btnNext.onRender();
			btnRate.onRender();
			btnShare.onRender();

			lblEnd.onRender();
			EGLabel4.onRender();
		}
	}

	/**
	 * Only clears the flag, which stops all frame work. The children stay referenced until the
	 * next onEnter replaces them, and System.gc only requests a collection.
	 */
	public void onLeave() {
		ready = false;
		System.gc();
	}

}
