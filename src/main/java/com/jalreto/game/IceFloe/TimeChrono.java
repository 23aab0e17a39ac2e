/*
 * Stopwatch whose shown time is the accumulated elapsed time.
 */
package com.jalreto.game.IceFloe;

/** Counts up from 0. */
public final class TimeChrono extends TimeBase {

	public TimeChrono() {
	}

	@Override
	public long getTime() {
		return elapsed();
	}
}
