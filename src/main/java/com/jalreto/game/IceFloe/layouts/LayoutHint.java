/*
 * Builds and drives a panel of three stacked buttons under a title label. onEnter creates and
 * styles the children, onAction and onRender pass each frame to them only while ready is set, and
 * onLeave clears it. Each action pass goes to the UILayout parent first. setX and setY offset
 * every child from the layout origin and need onEnter to have run first.
 */
package com.jalreto.game.IceFloe.layouts;

import com.jalreto.game.IceFloe.K;
import com.jalreto.game.IceFloe.R;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Label;

public final class LayoutHint extends UILayout {

	public Button btnUndo;
	public Button btnSolution;
	public Button btnMoreGames;

	public Label EGLabel4;

	/**
	 * True only from the end of onEnter until onLeave, and it guards every child access in the
	 * frame methods.
	 */
	private boolean ready;

	public LayoutHint() {
	}

	public boolean isReady() {
		return ready;
	}

	/**
	 * Adds the inherited x after super.setX updates it. All three buttons share the s(40) offset,
	 * so they stay aligned in one column.
	 */
	public void setX(float v) {
		super.setX(v);
		btnUndo.setX(LayoutUtils.s(40) + x);
		btnSolution.setX(LayoutUtils.s(40) + x);
		btnMoreGames.setX(LayoutUtils.s(40) + x);
		EGLabel4.setX(LayoutUtils.s(0) + x);
	}

	/**
	 * The button offsets 132, 228 and 324 step by 96 in the values passed to s. Keep them matched
	 * with onEnter so a moved panel keeps its first arrangement.
	 */
	public void setY(float v) {
		super.setY(v);
		btnUndo.setY(LayoutUtils.s(132) + y);
		btnSolution.setY(LayoutUtils.s(228) + y);
		btnMoreGames.setY(LayoutUtils.s(324) + y);
		EGLabel4.setY(LayoutUtils.s(48) + y);
	}

	public void onEnter() {
		btnUndo = new Button();
		btnUndo.setX(LayoutUtils.s(40));
		btnUndo.setY(LayoutUtils.s(132));
		btnUndo.setW(LayoutUtils.s(240));
		btnUndo.setH(LayoutUtils.s(55));
		btnUndo.setTextColor(0xFFA1D7F9);
		btnUndo.setTextSize(LayoutUtils.s(28));
		// The ON bitmap fills the second and third background slots, and only the fourth is null.
		// The other two buttons repeat this.
		btnUndo.setBackgrounds(getBitmap(K.GFX_MENU_BOUTONOFF),
				getBitmap(K.GFX_MENU_BOUTONON),
				getBitmap(K.GFX_MENU_BOUTONON), null);
		btnUndo.setNinePatch(false);
		btnUndo.setText(R.string.res_undo_all);
		// A sound id of zero leaves the button silent; each button repeats this check.
		if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0) {
			btnUndo.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
		}
		btnUndo.getPainter().setStrokeWidth(LayoutUtils.s(4));
		btnUndo.getPainter().setStrokeColor(0xFF1B5E6F);

		btnSolution = new Button();
		btnSolution.setX(LayoutUtils.s(40));
		btnSolution.setY(LayoutUtils.s(228));
		btnSolution.setW(LayoutUtils.s(240));
		btnSolution.setH(LayoutUtils.s(55));
		btnSolution.setTextColor(0xFFA1D7F9);
		btnSolution.setTextSize(LayoutUtils.s(28));
		btnSolution.setBackgrounds(getBitmap(K.GFX_MENU_BOUTONOFF),
				getBitmap(K.GFX_MENU_BOUTONON),
				getBitmap(K.GFX_MENU_BOUTONON), null);
		btnSolution.setNinePatch(false);
		btnSolution.setText(R.string.res_getthesolution);
		if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0) {
			btnSolution.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
		}
		btnSolution.getPainter().setStrokeWidth(LayoutUtils.s(4));
		btnSolution.getPainter().setStrokeColor(0xFF1B5E6F);

		btnMoreGames = new Button();
		btnMoreGames.setX(LayoutUtils.s(40));
		btnMoreGames.setY(LayoutUtils.s(324));
		btnMoreGames.setW(LayoutUtils.s(240));
		btnMoreGames.setH(LayoutUtils.s(55));
		btnMoreGames.setTextColor(0xFFA1D7F9);
		btnMoreGames.setTextSize(LayoutUtils.s(28));
		btnMoreGames.setBackgrounds(getBitmap(K.GFX_MENU_BOUTONOFF),
				getBitmap(K.GFX_MENU_BOUTONON),
				getBitmap(K.GFX_MENU_BOUTONON), null);
		btnMoreGames.setNinePatch(false);
		btnMoreGames.setText(R.string.res_more_games);
		if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0) {
			btnMoreGames.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
		}
		btnMoreGames.getPainter().setStrokeWidth(LayoutUtils.s(4));
		btnMoreGames.getPainter().setStrokeColor(0xFF1B5E6F);

		EGLabel4 = new Label();
		EGLabel4.setX(LayoutUtils.s(0));
		EGLabel4.setY(LayoutUtils.s(48));
		EGLabel4.setW(LayoutUtils.s(320));
		EGLabel4.setH(LayoutUtils.s(48));
		EGLabel4.setColor(0xFFFFA341);
		EGLabel4.setSize(LayoutUtils.s(42));
		EGLabel4.setText(R.string.res_pause);
		EGLabel4.setGravity(0);
		EGLabel4.getPainter().setStrokeWidth(LayoutUtils.s(4));
		EGLabel4.getPainter().setStrokeColor(0xFF954602);
		ready = true;
	}

	/**
	 * The UILayout parent's onAction runs on every frame, even while ready is false, and always
	 * before the children.
	 */
	public void onAction() {
		super.onAction();
		if (ready) {
			btnUndo.onAction();
			btnSolution.onAction();
			btnMoreGames.onAction();

			EGLabel4.onAction();
		}
	}

	/**
	 * Unlike onAction there is no super call, so only the children are drawn, and only once
	 * onEnter has finished.
	 */
	public void onRender() {
		if (ready) {
			btnUndo.onRender();
			btnSolution.onRender();
			btnMoreGames.onRender();

			EGLabel4.onRender();
		}
	}

	/**
	 * Only clears the flag. The children stay referenced until the next onEnter, and System.gc
	 * only requests a collection.
	 */
	public void onLeave() {
		ready = false;
		System.gc();
	}

}
