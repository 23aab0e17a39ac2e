/*
 * Works like MyAnimation: a half-second slide that shows the object and banner as it slides in and
 * hides them when it slides out. Here, though, forward exits toward plus one buffer width, the
 * same side the backward slide enters from.
 */
package com.jalreto.game.IceFloe;

import com.jalreto.game.IceFloe.layouts.TranslateAnimation;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.interpolation.AccelerateInterpolator;
import com.jalreto.game.engine.interpolation.DecelerateInterpolator;

public final class MyAnimation2 extends TranslateAnimation {
	private boolean forward;
	private GameObject object;
	
	public MyAnimation2(GameObject obj, boolean expand) {
		forward = expand;
		object = obj;
		setDuration(500);
		if (forward) {
			// The exit target is positive, so the object leaves to the side it came from.
			setXTo(Game.getBufferWidth());
			setInterpolator(new AccelerateInterpolator());
		} else {
			setXFrom(Game.getBufferWidth());
			setInterpolator(new DecelerateInterpolator());
		}
	}

	@Override
	public void onBegin() {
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
