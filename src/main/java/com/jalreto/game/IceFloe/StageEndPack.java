/*
 * End-of-pack stage. Once the layout is ready, each frame reads its three buttons. Next moves
 * App.level to the first level of the following world and opens the level list, or returns to the
 * menu after the last world. Rate opens the store page, share sends a text through the system
 * chooser, and back returns to the level list.
 */
package com.jalreto.game.IceFloe;

import android.content.Intent;

import com.jalreto.game.IceFloe.layouts.LayoutEndPack;
import com.jalreto.game.engine.BackgroundMusic;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;

/**
 * Shown after the last level of a pack: next pack, rate, share.
 */
public final class StageEndPack extends GameStage {
	LayoutEndPack layout = new LayoutEndPack();

	@Override
	public void onEnter() {
		super.onEnter();
		BackgroundMusic.play(K.MUS_MENU);
		layout.onEnter();
	}

	@Override
	public void onLeave() {
		super.onLeave();
		layout.onLeave();
	}

	@Override
	public void onAction() {
		if (!layout.isReady())
			return;
		layout.onAction();

		// The buttons play their own click sound.
		if (layout.btnNext.onClick) {
			int w = App.level.getWorld().getIndex();
			// With two worlds, world 0 leads to world 1, while world 1 has no next world and goes
			// to stage 1.
			if (w + 1 < App.pack.getSize()) {
				App.level = App.pack.get(w + 1).get(0);
				Game.setStage(5);
			} else {
				Game.setStage(1);
			}
		} else if (layout.btnRate.onClick) {
			Utils.openMarket(Game.getContext());
		} else if (layout.btnShare.onClick) {
			// Both format strings take the app name as their argument.
			String title = String.format(Game.getResString(R.string.res_share_title),
					Game.getResString(R.string.app_name));
			String txt = String.format(Game.getResString(R.string.res_share_txt),
					Game.getResString(R.string.app_name));
			Intent intent = new Intent(Intent.ACTION_SEND, null);
			intent.putExtra(Intent.EXTRA_TEXT, txt);
			// Any app that accepts text can receive it, and createChooser asks the user to pick
			// one each time.
			intent.setType("text/*");
			Game.getContext().startActivity(Intent.createChooser(intent, title));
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
		Game.setStage(5);
	}
}
