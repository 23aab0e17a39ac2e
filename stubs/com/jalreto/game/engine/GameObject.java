// Stand-in for the maker's engine, written for this project: something placed on the buffer.
package com.jalreto.game.engine;

import android.graphics.Bitmap;

public class GameObject {
	public float x, y;
	protected float w, h;
	public boolean visible = true;
	private Animation mAnimation;

	public void setX(float v) {
		x = v;
	}

	public void setY(float v) {
		y = v;
	}

	public void setW(float v) {
		w = v;
	}

	public void setH(float v) {
		h = v;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getW() {
		return w;
	}

	public float getH() {
		return h;
	}

	public void show() {
		visible = true;
	}

	public void hide() {
		visible = false;
	}

	public boolean isVisible() {
		return visible;
	}

	public Bitmap getBitmap(int k) {
		return Game.getBitmap(k);
	}

	public void setAnimation(Animation a) {
		mAnimation = a;
	}

	public Animation getAnimation() {
		return mAnimation;
	}

	// Steps the animation, if any.
	public void onAction() {
		if (mAnimation != null)
			mAnimation.step(this);
	}

	public void onRender() {
	}
}
