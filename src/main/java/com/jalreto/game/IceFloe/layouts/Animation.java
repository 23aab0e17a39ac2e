/*
 * Drives a progress value, _factor, from 0 to 1 over a number of frames and maps it onto any
 * range, optionally through an Interpolator. start() derives a per-frame step and a frame delay
 * from the Game rate. Each later nextFrame() call then either counts the delay down or advances
 * _factor, and the run ends one call after _factor reaches 1. Subclasses supply applyTo and may
 * override onBegin and onTerminate, which run before the listener callbacks.
 */
package com.jalreto.game.IceFloe.layouts;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.interpolation.Interpolator;

public abstract class Animation {

	protected int _duration;
	protected int _startTime;
	protected Interpolator _interpolator;

	protected float _factor;
	protected float _speed;
	protected float _wait;
	protected boolean _playing;

	protected OnAnimationEventListener _listener;

	public interface OnAnimationEventListener {
		public void onAnimationBegin(Animation sender);

		public void onAnimationTerminate(Animation sender);
	}

	public Animation() {
	}

	public Animation(int duration, int startTime, Interpolator interpolator) {
		setInterpolator(interpolator);
		setStartTime(startTime);
		setDuration(duration);
	}

	public Animation(int duration, int startTime, Interpolator interpolator, OnAnimationEventListener listener) {
		this(duration, startTime, interpolator);
		_listener = listener;
	}

	public OnAnimationEventListener getListener() {
		return _listener;
	}

	public void setListener(OnAnimationEventListener v) {
		_listener = v;
	}

	public Interpolator getInterpolator() {
		return _interpolator;
	}

	public void setInterpolator(Interpolator v) {
		_interpolator = v;
	}

	public int getStartTime() {
		return _startTime;
	}

	public void setStartTime(int v) {
		_startTime = v;
	}

	public int getDuration() {
		return _duration;
	}

	public void setDuration(int v) {
		_duration = v;
	}

	public float getFactor() {
		return _factor;
	}

	/**
	 * Returns the exact endpoints when _factor is 0 or 1. Otherwise, with no interpolator, it
	 * blends linearly: from 10 to 20 at factor 0.25 gives 12.5.
	 */
	public float getValue(float vFrom, float vTo) {
		if (_interpolator != null) {
			if (_factor == 0.f) {
				return vFrom;
			} else if (_factor == 1.f) {
				return vTo;
			} else {
				return vFrom + (vTo - vFrom) * _interpolator.getInterpolation(_factor);
			}
		} else {
			if (_factor == 0.f) {
				return vFrom;
			} else if (_factor == 1.f) {
				return vTo;
			} else {
				return vFrom + (vTo - vFrom) * _factor;
			}
		}
	}

	public boolean isPlaying() {
		return _playing;
	}

	/**
	 * With _duration 500 and 50 fps, _speed is 2/50 = 0.04, so _factor reaches 1 after 25
	 * advancing frames. A zero duration makes the float _speed infinite, and the first advance
	 * clamps _factor straight to 1.
	 */
	public void start() {
		_speed = (1000.f / _duration) / Game.getRate().getFps();
		_wait = (float) _startTime / Game.getRate().getTime();
		_playing = true;
		_factor = 0.f;
		onBegin();
		if (_listener != null) {
			_listener.onAnimationBegin(this);
		}
	}

	/**
	 * Runs onTerminate and the listener even when the animation was not playing.
	 */
	public void stop() {
		_playing = false;
		_factor = 1.f;
		onTerminate();
		if (_listener != null) {
			_listener.onAnimationTerminate(this);
		}
	}

	public abstract void applyTo(GameObject v);

	public void nextFrame() {
		if (_playing) {
			if (_wait > 0.f) {
				_wait -= 1.f;
			} else {
				// _factor is clamped to exactly 1 below, so termination fires on the call after
				// the last advance, never on the same frame.
				if (_factor == 1.f) {
					_playing = false;
					onTerminate();
					if (_listener != null) {
						_listener.onAnimationTerminate(this);
					}
				} else {
					_factor += _speed;
					if (_factor >= 1.f) {
						_factor = 1.f;
					}
				}
			}
		}
	}

	public void onBegin() {
	}

	public void onTerminate() {
	}
}
