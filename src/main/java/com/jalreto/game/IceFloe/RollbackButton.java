/*
 * Back button with a click sound, 40 scaled units square at scaled (260, 420). It blinks while
 * StageGame.fLoose is set.
 */
package com.jalreto.game.IceFloe;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;

public final class RollbackButton extends Button {
	public RollbackButton() {
		setSound(App.sndClick);
		setX(Game.scalei(260));
		setY(Game.scalei(420));
		setWidth(Game.scalei(40));
		setHeight(Game.scalei(40));
		setNinePatch(false);
		setBackgrounds(
				Game.getBitmap(K.GFX_MENU_BACK),
				null,
				Game.getBitmap(K.GFX_MENU_BACK_OFF),
				null);
	}

	@Override
	public void onRender() {
		if(!StageGame.fLoose)
			super.onRender();
		else
		{
			// Renders only while (tick/6)%2 is zero, so the button flashes.
			if((Game.tick/6)%2==0)
				super.onRender();
		}
	}
}
