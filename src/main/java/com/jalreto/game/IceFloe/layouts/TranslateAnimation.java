/*
 * Moves a GameObject between integer start and end points, writing each axis only when its
 * endpoints differ. Timing and easing come from the inherited duration, start time and
 * interpolator.
 */
package com.jalreto.game.IceFloe.layouts;

import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.interpolation.Interpolator;

public class TranslateAnimation extends Animation {

	private int _xFrom;
	private int _xTo;
	private boolean _applyToX;
	private int _yFrom;
	private int _yTo;
	private boolean _applyToY;
	
	public TranslateAnimation() {
		super();
	}
	
	public TranslateAnimation(int fromX, int fromY, int toX, int toY, int duration, int startTime, Interpolator interpolator) {
		super();
		_xFrom = fromX;
		_xTo = toX;
		// An axis with equal endpoints is never written. For example, going from (0,50) to
		// (100,50) updates X only.
		_applyToX = _xFrom != _xTo;
		_yFrom = fromY;
		_yTo = toY;
		_applyToY = _yFrom != _yTo;
		_duration = duration;
		_startTime = startTime;
		_interpolator = interpolator;
	}
	
	@Override
	public void applyTo(GameObject target) {
		if (_applyToX) {
			target.setX(getValue(_xFrom, _xTo));
		}
		if (_applyToY) {
			target.setY(getValue(_yFrom, _yTo));
		}
	}
	
	/**
	 * Each setter recomputes its axis flag, so the no-arg constructor's zero endpoints apply
	 * nothing until a setter makes them differ.
	 */
	public void setXFrom(int value) {
		_xFrom = value;
		_applyToX = _xFrom != _xTo;
	}
	
	public void setYFrom(int value) {
		_yFrom = value;
		_applyToY = _yFrom != _yTo;
	}
	
	public void setXTo(int value) {
		_xTo = value;
		_applyToX = _xFrom != _xTo;
	}
	
	public void setYTo(int value) {
		_yTo = value;
		_applyToY = _yFrom != _yTo;
	}
}
