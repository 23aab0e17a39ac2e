/*
 * A game object that plays one registered animation at a time on itself, advancing a frame and
 * reapplying it on each action tick while it plays. Animations added here report their begin and
 * end to this object, which forwards them to an optional layout listener.
 */
package com.jalreto.game.IceFloe.layouts;

import com.jalreto.game.engine.GameObject;

import java.util.ArrayList;

public class UILayout extends GameObject implements Animation.OnAnimationEventListener {
	private OnLayoutEventListener _listener;

	public OnLayoutEventListener getListener() {
		return _listener;
	}

	public void setListener(OnLayoutEventListener listener) {
		this._listener = listener;
	}

	private ArrayList<Animation> _animations = new ArrayList<Animation>();
	private Animation _animation;
	/**
	 * Index passed to the last startAnimation(int) call; stays 0 until one is made.
	 */
	private int _lastAnimIndex;

	public int getLastAnimIndex() {
		return _lastAnimIndex;
	}

	public void addAnimation(Animation anim) {
		_animations.add(anim);
		// Routes this animation's begin and terminate events through this layout to its listener.
		anim.setListener(this);
	}

	public boolean isAnimating() {
		return _animation != null ? _animation.isPlaying() : false;
	}

	public Animation getAnimation2() {
		return _animation;
	}

	public void setAnimation2(Animation anim) {
		_animation = anim;
	}

	public void startAnimation(int index) {
		_lastAnimIndex = index;
		// Throws IndexOutOfBoundsException when index is not below the number of added animations,
		// though the index is already recorded.
		startAnimation(_animations.get(index));
	}

	private void startAnimation(Animation animation) {
		_animation = animation;
		if (_animation != null) {
			_animation.start();
			// Applied right after starting so the first frame shows before the next onAction tick.
			_animation.applyTo(this);
		}
	}

	@Override
	public void onAction() {
		if (_animation != null && _animation.isPlaying()) {
			_animation.nextFrame();
			_animation.applyTo(this);
		}
	}

	/**
	 * Plays the animation at index 1, so at least two must be added; ignored while hidden or while
	 * any animation still plays.
	 */
	public void dismissDlg() {
		if (this.visible) {
			if (!isAnimating()) {
				startAnimation(1);
			}
		}
	}

	@Override
	public void onRender() {
	}

	@Override
	public void onAnimationBegin(Animation anim) {
		if (_listener != null) {
			_listener.onLayoutAnimationBegin(this);
		}
	}

	@Override
	public void onAnimationTerminate(Animation anim) {
		if (_listener != null) {
			_listener.onLayoutAnimationTerminate(this);
		}
	}

	public interface OnLayoutEventListener {
		public void onLayoutAnimationBegin(UILayout sender);

		public void onLayoutAnimationTerminate(UILayout sender);
	}
}
