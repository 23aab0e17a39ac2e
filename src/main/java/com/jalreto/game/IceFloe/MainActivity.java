/*
 * Passes GameActivity and an image file name to the splash base class.
 */
package com.jalreto.game.IceFloe;

import com.jalreto.game.engine.SplashActivity;

public final class MainActivity extends SplashActivity {
	public MainActivity() {
		super(GameActivity.class, "magmamobilegames.png");
	}
}
