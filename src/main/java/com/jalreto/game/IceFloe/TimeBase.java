/*
 * Accumulating stopwatch on SystemClock.uptimeMillis. start records a begin time, stop adds the
 * span since then to ran, and elapsed adds the current span while running. Subclasses turn this
 * into the shown time, which toString formats as mm:ss.
 */
package com.jalreto.game.IceFloe;

import android.os.SystemClock;

import com.jalreto.game.engine.TextUtils;

/**
 * A clock that runs between start() and stop(). elapsed() is the time it has run, in ms.
 */
public abstract class TimeBase {

	protected long begin;
	protected long ran;
	protected boolean running;

	public void start() {
		// Repeated start or stop calls are ignored, so a span is never counted twice.
		if (running) return;
		running = true;
		begin = SystemClock.uptimeMillis();
	}

	public void stop() {
		if (!running) return;
		ran += SystemClock.uptimeMillis() - begin;
		running = false;
	}

	protected long elapsed() {
		if (running) {
			return ran + SystemClock.uptimeMillis() - begin;
		}
		return ran;
	}

	public abstract long getTime();

	@Override
	public String toString() {
		return TextUtils.formatmmss(getTime());
	}
}
