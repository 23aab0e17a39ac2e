/*
 * Options screen with four boolean settings stored in App.prefs under "sound", "vibration",
 * "antialiasing" and "hd", each counted as on while unset. On entry every button's box is drawn
 * from the stored value. A click flips the stored value and redraws the box, and for sound and
 * anti-aliasing it also copies the value into the matching Game flag so it takes effect at once.
 * The about button opens a dialog that shows the app's version name.
 */
package com.jalreto.game.IceFloe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.jalreto.game.IceFloe.layouts.LayoutOptions;
import com.jalreto.game.engine.BackgroundMusic;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;

/**
 * Options: four toggles kept in App.prefs (box 40 on, 41 off) and the about box.
 */
public final class StageOptions extends GameStage {
	LayoutOptions layout = new LayoutOptions();

	@Override
	public void onEnter() {
		super.onEnter();
		BackgroundMusic.play(K.MUS_MENU);
		layout.onEnter();
		showState(layout.BtnSound, "sound");
		showState(layout.BtnVibration, "vibration");
		showState(layout.BtnAntiAliasing, "antialiasing");
		showState(layout.BtnHDGraphics, "hd");
	}

	@Override
	public void onLeave() {
		super.onLeave();
		layout.onLeave();
	}

	private static void showState(Button b, String key) {
		// Missing keys read as true, so a fresh install shows every box ticked.
		boolean on = App.prefs.getBoolean(key, true);
		b.setBackgrounds(Game.getBitmap(on ? K.GFX_MENU_CASEOPTIONON : K.GFX_MENU_CASEOPTION), null, null, null);
	}

	/**
	 * Flips the setting, stores it and shows it on its button.
	 */
	private static boolean toggle(Button b, String key) {
		boolean on = !App.prefs.getBoolean(key, true);
		// commit() writes synchronously, so the redraw that follows reads the new value back from
		// prefs.
		App.prefs.edit().putBoolean(key, on).commit();
		showState(b, key);
		return on;
	}

	@Override
	public void onAction() {
		if (!layout.isReady())
			return;
		layout.onAction();

		// The buttons play their own click sound.
		if (layout.BtnSound.onClick) {
			Game.soundEnabled = toggle(layout.BtnSound, "sound");
			// Called after Game.soundEnabled has been updated, so the music call sees the new
			// setting.
			BackgroundMusic.play(K.MUS_MENU);
		}
		if (layout.BtnVibration.onClick) {
			// Only the stored value changes here; no Game field is set.
			toggle(layout.BtnVibration, "vibration");
		}
		if (layout.BtnAntiAliasing.onClick) {
			Game.antiAliasing = toggle(layout.BtnAntiAliasing, "antialiasing");
		}
		if (layout.BtnHDGraphics.onClick) {
			// Read by GameActivity at the next start.
			toggle(layout.BtnHDGraphics, "hd");
			// HD is only stored, so the player is told a restart is needed.
			Toast.makeText(Game.getContext(), Game.getResString(R.string.res_mustrestart), Toast.LENGTH_LONG).show();
		}
		if (layout.BtnAbout.onClick) {
			showAbout();
		}
	}

	private static void showAbout() {
		Activity ctx = Game.getContext();
		// If the package lookup fails, the version stays empty and the dialog still opens.
		String version = "";
		try {
			version = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		new AlertDialog.Builder(ctx)
				.setTitle(R.string.about_title)
				.setMessage(Game.getResString(R.string.about) + "\n\n"
						+ Game.getResString(R.string.res_version) + " " + version)
				.setPositiveButton(R.string.res_ok, null)
				.show();
	}

	@Override
	public void onRender() {
		Game.drawBitmap(Game.getBitmap(K.GFX_MENU_BACKGROUND));
		layout.onRender();
	}

	@Override
	public void onBackButton() {
		App.sndClick.play();
		Game.setStage(0);
	}
}
