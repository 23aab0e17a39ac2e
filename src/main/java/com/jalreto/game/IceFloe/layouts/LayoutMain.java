/*
 * Builds a menu of five buttons and three labels with no text, registers the buttons with the
 * current stage's focus list, and runs a two-button exit animation. A caller starts the exit with
 * rollOut(tag), keeps calling onAction each frame and polls hasDone. Once both animations finish,
 * hasDone returns true once and getActionTag gives the tag passed to rollOut. onAction and
 * onRender reach the children only while ready is set, between onEnter and onLeave.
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
import com.jalreto.game.engine.interpolation.AnticipateInterpolator;

public final class LayoutMain extends GameObject {

	public Button BtnShare;
	public Button BtnOptions;
	public Button BtnPlay;
	public Button BtnFacebook;
	public Button BtnMoreGames;

	public Label lblShare;
	public Label lblOptions;
	public Label lblFacebook;

	/**
	 * Guards every child access in onAction and onRender; it is true only from the end of onEnter
	 * until onLeave.
	 */
	private boolean ready;

	/**
	 * Holds the tag from the last rollOut that was accepted. It is not cleared when the animation
	 * ends.
	 */
	private int _actionTag;
	/**
	 * True from an accepted rollOut until onAction sees both animations finished. While it is
	 * true, further rollOut calls are ignored.
	 */
	private boolean _playing;
	/**
	 * Set by onAction on the frame the animations finish, and cleared again by hasDone.
	 */
	private boolean _done;

	public LayoutMain() {
	}

	public boolean isReady() {
		return ready;
	}

	public int getActionTag() {
		return _actionTag;
	}

	/**
	 * Empty, so the call at the end of onEnter has no effect.
	 */
	public void rollIn() {

	}

	/**
	 * Ignored while an exit is already playing, so a second call cannot restart the animations or
	 * overwrite the tag. The first Animation argument equals each button's X from onEnter: s(236)
	 * for BtnOptions and s(36) for BtnMoreGames. No other child is animated.
	 */
	public void rollOut(int tag) {
		if (!_playing) {
			BtnOptions.setAnimation(new com.jalreto.game.engine.Animation(LayoutUtils.s(236), LayoutUtils
					.s(700), new AnticipateInterpolator(), 2));
			BtnOptions.getAnimation().start();
			BtnMoreGames.setAnimation(new com.jalreto.game.engine.Animation(LayoutUtils.s(36), LayoutUtils
					.s(700), new AnticipateInterpolator(), 0));
			BtnMoreGames.getAnimation().start();
			_actionTag = tag;
			_playing = true;
		}
	}

	/**
	 * Read and clear: it returns true at most once for each finished exit, and a second call right
	 * after returns false.
	 */
	public boolean hasDone() {
		boolean res = false;
		if (_done) {
			res = true;
			_done = false;
		}
		return res;
	}

	/**
	 * Needs both animations finished. It reads the animations rollOut attaches, and within this
	 * class it is only called while _playing is true.
	 */
	public boolean hasFinish() {
		return BtnOptions.getAnimation().hasFinish()
				&& BtnMoreGames.getAnimation().hasFinish();
	}

	public void onEnter() {
		BtnShare = new Button();
		BtnShare.setX(LayoutUtils.s(88));
		BtnShare.setY(LayoutUtils.s(384));
		BtnShare.setW(LayoutUtils.s(48));
		BtnShare.setH(LayoutUtils.s(48));
		BtnShare.setTextColor(0xFF000000);
		BtnShare.setTextSize(LayoutUtils.s(20));
		BtnShare.setBackgrounds(getBitmap(K.GFX_MENU_SHARE), null, null, null);
		BtnShare.setNinePatch(false);
		BtnShare.setText(null);

		BtnOptions = new Button();
		BtnOptions.setX(LayoutUtils.s(236));
		BtnOptions.setY(LayoutUtils.s(384));
		BtnOptions.setW(LayoutUtils.s(48));
		BtnOptions.setH(LayoutUtils.s(48));
		BtnOptions.setTextColor(0xFF000000);
		BtnOptions.setTextSize(LayoutUtils.s(28));
		BtnOptions.setBackgrounds(getBitmap(K.GFX_MENU_SETTINGS), null, null, null);
		BtnOptions.setNinePatch(false);
		BtnOptions.setText(null);

		BtnPlay = new Button();
		BtnPlay.setX(LayoutUtils.s(36));
		BtnPlay.setY(LayoutUtils.s(250));
		BtnPlay.setW(LayoutUtils.s(252));
		BtnPlay.setH(LayoutUtils.s(55));
		BtnPlay.setTextColor(0xFF000000);
		BtnPlay.setTextSize(LayoutUtils.s(28));
		BtnPlay.setBackgrounds(getBitmap(K.GFX_MENU_BOUTONOFF),
				getBitmap(K.GFX_MENU_BOUTONON),
				getBitmap(K.GFX_MENU_BOUTONON), null);
		BtnPlay.setNinePatch(false);
		BtnPlay.setText(R.string.res_play);

		lblShare = new Label();
		lblShare.setX(LayoutUtils.s(88));
		lblShare.setY(LayoutUtils.s(390));
		lblShare.setW(LayoutUtils.s(48));
		lblShare.setH(LayoutUtils.s(48));
		lblShare.setColor(0xFF000000);
		lblShare.setSize(LayoutUtils.s(14));
		lblShare.setGravity(0);

		lblOptions = new Label();
		lblOptions.setX(LayoutUtils.s(272));
		lblOptions.setY(LayoutUtils.s(390));
		lblOptions.setW(LayoutUtils.s(48));
		lblOptions.setH(LayoutUtils.s(48));
		lblOptions.setColor(0xFF000000);
		lblOptions.setSize(LayoutUtils.s(14));
		lblOptions.setGravity(0);

		BtnFacebook = new Button();
		BtnFacebook.setX(LayoutUtils.s(160));
		BtnFacebook.setY(LayoutUtils.s(384));
		BtnFacebook.setW(LayoutUtils.s(48));
		BtnFacebook.setH(LayoutUtils.s(48));
		BtnFacebook.setTextColor(0xFF000000);
		BtnFacebook.setTextSize(LayoutUtils.s(20));
		BtnFacebook.setBackgrounds(getBitmap(K.GFX_MENU_FACEBOOKBLUE), null, null, null);
		BtnFacebook.setNinePatch(false);
		BtnFacebook.setText(null);

		BtnMoreGames = new Button();
		BtnMoreGames.setX(LayoutUtils.s(36));
		BtnMoreGames.setY(LayoutUtils.s(310));
		BtnMoreGames.setW(LayoutUtils.s(252));
		BtnMoreGames.setH(LayoutUtils.s(55));
		BtnMoreGames.setTextColor(0xFF000000);
		BtnMoreGames.setTextSize(LayoutUtils.s(28));
		BtnMoreGames.setBackgrounds(getBitmap(K.GFX_MENU_BOUTONOFF),
				getBitmap(K.GFX_MENU_BOUTONON),
				getBitmap(K.GFX_MENU_BOUTONON), null);
		BtnMoreGames.setNinePatch(false);
		BtnMoreGames.setText(R.string.res_more_games);

		// For Japanese, this one button uses text size s(26) instead of s(28).
		if (App.lang("ja")) {
			BtnMoreGames.setTextSize(LayoutUtils.s(26));
		}

		lblFacebook = new Label();
		lblFacebook.setX(LayoutUtils.s(216));
		lblFacebook.setY(LayoutUtils.s(378));
		lblFacebook.setW(LayoutUtils.s(48));
		lblFacebook.setH(LayoutUtils.s(48));
		lblFacebook.setColor(0xFF000000);
		lblFacebook.setSize(LayoutUtils.s(14));
		lblFacebook.setGravity(0);

		// Casts the current stage to GameStage, which throws ClassCastException for any other
		// stage type. The bag is cleared first, then the five buttons are added in the order Play,
		// MoreGames, Facebook, Share, Options.
		FocusBag f = ((GameStage) Game.getCurrentStage())._foucs;
		f.clear();
		f.addObject(BtnPlay);
		f.addObject(BtnMoreGames);
		f.addObject(BtnFacebook);
		f.addObject(BtnShare);
		f.addObject(BtnOptions);

		// Resetting both animation flags lets a re-entered menu accept a new rollOut and stops it
		// reporting an old completion.
		ready = true;
		_playing = false;
		_done = false;
		rollIn();
	}

	public void onAction() {
		if (ready) {
			BtnShare.onAction();
			BtnOptions.onAction();
			BtnPlay.onAction();
			lblShare.onAction();
			lblOptions.onAction();
			BtnFacebook.onAction();
			BtnMoreGames.onAction();
			lblFacebook.onAction();
			// Checked after the children's onAction calls, so any update those calls make this
			// frame is already seen.
			if (_playing) {
				if (hasFinish()) {
					_done = true;
					_playing = false;
				} else {
					_done = false;
				}
			}
		}
	}

	public void onRender() {
		if (ready) {
			BtnShare.onRender();
			BtnOptions.onRender();
			BtnPlay.onRender();
			lblShare.onRender();
			lblOptions.onRender();
			BtnFacebook.onRender();
			BtnMoreGames.onRender();
			lblFacebook.onRender();
		}
	}

	/**
	 * Only clears ready, with no gc request here. _playing and _done keep their values until
	 * onEnter resets them.
	 */
	public void onLeave() {
		ready = false;
	}

}
