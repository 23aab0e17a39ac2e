// Stand-in for the maker's engine, written for this project: maps animation progress 0..1.
package com.jalreto.game.engine.interpolation;

public interface Interpolator {
	float getInterpolation(float t);
}
