/*
 * Runs a half-second horizontal slide on a game object and ties the banner's visibility to it.
 * Forward slides toward minus one buffer width, speeding up, then hides the object and the banner
 * at the end. Backward slides in from plus one buffer width, slowing down, and shows both as it
 * starts.
 */
package com.jalreto.game.IceFloe;

import com.jalreto.game.IceFloe.layouts.TranslateAnimation;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.interpolation.AccelerateInterpolator;
import com.jalreto.game.engine.interpolation.DecelerateInterpolator;

public final class MyAnimation extends TranslateAnimation {
	private boolean forward;
	private GameObject object;
	
	public MyAnimation(GameObject obj, boolean expand) {
		forward = expand;
		object = obj;
		setDuration(500);
		if (forward) {
			setXTo(-Game.getBufferWidth());
			setInterpolator(new AccelerateInterpolator());
		} else {
			setXFrom(Game.getBufferWidth());
			setInterpolator(new DecelerateInterpolator());
		}
	}

	@Override
	public void onBegin() {
		// Visibility is set at the start so the object is drawn during its slide in, not only
		// after it.
		if (!forward) {
			object.visible = true;
			Game.showBanner();
		}
	}

	@Override
	public void onTerminate() {
		if (forward) {
			object.visible = false;
			Game.hideBanner();
		}
	}
}
