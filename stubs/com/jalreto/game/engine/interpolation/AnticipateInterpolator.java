// Stand-in for the maker's engine, written for this project: backs off first, then goes.
package com.jalreto.game.engine.interpolation;

public class AnticipateInterpolator implements Interpolator {
	public float getInterpolation(float t) {
		return t * t * (3 * t - 2);
	}
}
