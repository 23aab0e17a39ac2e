/*
 * Button that draws only a prescaled bitmap instead of a nine-patch frame. When the button reports
 * a click, it plays App.sndClick and calls the launcher.
 */
package com.jalreto.game.IceFloe;

import android.graphics.Bitmap;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.mmusia.MMUSIA;

/**
 * App-of-the-day icon on the home screen: opens the cross-promotion screen. The tap area is w x h,
 * the icon iconW x iconH at its top left, in line with the other icons of the row.
 */
public final class AppOfDayButton extends Button {
	private final Bitmap icon;

	public AppOfDayButton(int x, int y, int w, int h, int iconW, int iconH) {
		super();
		setX(x);
		setY(y);
		setWidth(w);
		setHeight(h);
		setNinePatch(false);
		// The icon is scaled once here to iconW x iconH, so the tap area can be larger than what
		// is drawn.
		icon = Bitmap.createScaledBitmap(Game.getBitmap(K.GFX_MENU_APP_DAY_OFF), iconW, iconH, true);
	}

	@Override
	public void onAction() {
		super.onAction();
		// onClick is read only after the base class's onAction has run.
		if (onClick) {
			App.sndClick.play();
			MMUSIA.launchBeforeExit(Game.getContext(), 999999);
		}
	}

	@Override
	public void onRender() {
		if (visible)
			Game.drawBitmap(icon, (int) x, (int) y);
	}
}
