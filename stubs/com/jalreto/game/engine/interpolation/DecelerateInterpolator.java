// Stand-in for the maker's engine, written for this project: starts fast, ends slow.
package com.jalreto.game.engine.interpolation;

public class DecelerateInterpolator implements Interpolator {
	public float getInterpolation(float t) {
		return 1 - (1 - t) * (1 - t);
	}
}
