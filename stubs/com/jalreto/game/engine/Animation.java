// Stand-in for the maker's engine, written for this project: moves its object's x from one
// value to another over a fixed number of frames, after a delay in frames.
package com.jalreto.game.engine;

import com.jalreto.game.engine.interpolation.Interpolator;

public class Animation {
	private static final int FRAMES = 10;
	private final int mFrom, mTo, mDelay;
	private final Interpolator mInterpolator;
	private int mFrame = -1;
	private int mWait;

	public Animation(int from, int to, Interpolator interpolator, int delayFrames) {
		mFrom = from;
		mTo = to;
		mInterpolator = interpolator;
		mDelay = delayFrames;
	}

	public void start() {
		mFrame = 0;
		mWait = mDelay;
	}

	public boolean hasFinish() {
		return mFrame >= FRAMES;
	}

	// One frame, from GameObject.onAction.
	void step(GameObject o) {
		if (mFrame < 0 || mFrame >= FRAMES)
			return;
		if (mWait > 0) {
			mWait--;
			return;
		}
		mFrame++;
		float t = mInterpolator.getInterpolation(mFrame / (float) FRAMES);
		o.setX(mFrom + (mTo - mFrom) * t);
	}
}
