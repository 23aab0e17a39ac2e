/*
 * Countdown: getTime is the total minus the elapsed time, floored at 0.
 */
package com.jalreto.game.IceFloe;

/** Counts down from ms to 0, never below. */
public final class TimeTimer extends TimeBase {

	private final long total;

	public TimeTimer(long ms) {
		total = ms;
	}

	@Override
	public long getTime() {
		return Math.max(0, total - elapsed());
	}

	/** The time it ran goes into the time attack total, once a run. */
	@Override
	public void stop() {
		if (!running) return;
		super.stop();
		// The amount added is capped at total, so running 70000 ms on a 60000 ms timer adds 60000.
		StageGame.maxTimeAttackTime += (int) Math.min(ran, total);
	}
}
