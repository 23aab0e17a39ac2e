// Stand-in for the maker's engine, written for this project: finger speed from the last
// positions given to it.
package com.jalreto.game.engine;

import android.os.SystemClock;

import java.util.ArrayList;

public final class VelocityTracker {
	// Only positions from this many ms before the latest one count.
	private static final long WINDOW = 100;
	private final ArrayList<Point> mPoints = new ArrayList<Point>();
	private float mYVelocity;

	private static final class Point {
		final long t;
		final float y;

		Point(long t, float y) {
			this.t = t;
			this.y = y;
		}
	}

	private VelocityTracker() {
	}

	public static VelocityTracker obtain() {
		return new VelocityTracker();
	}

	public void addMovement(float x, float y) {
		long t = SystemClock.uptimeMillis();
		while (!mPoints.isEmpty() && mPoints.get(0).t < t - WINDOW)
			mPoints.remove(0);
		mPoints.add(new Point(t, y));
	}

	// Pixels per units ms.
	public void computeCurrentVelocity(int units) {
		mYVelocity = 0;
		int n = mPoints.size();
		if (n < 2)
			return;
		Point first = mPoints.get(0);
		Point last = mPoints.get(n - 1);
		if (last.t > first.t)
			mYVelocity = (last.y - first.y) * units / (last.t - first.t);
	}

	public float getYVelocity() {
		return mYVelocity;
	}
}
