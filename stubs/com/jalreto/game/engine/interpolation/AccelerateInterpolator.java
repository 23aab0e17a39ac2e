// Stand-in for the maker's engine, written for this project: starts slow, ends fast.
package com.jalreto.game.engine.interpolation;

public class AccelerateInterpolator implements Interpolator {
	public float getInterpolation(float t) {
		return t * t;
	}
}
