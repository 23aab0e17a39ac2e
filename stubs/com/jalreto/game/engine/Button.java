// Stand-in for the maker's engine, written for this project: a tappable background with a
// centred text.
package com.jalreto.game.engine;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class Button extends GameObject {
	// True for the one frame in which a press that began on the button is released on it.
	public boolean onClick;
	private Bitmap mNormal, mPressed;
	private final Label mLabel = new Label();
	private Sound mSound;
	private boolean mPressing;

	// focused and disabled states are not shown by the stand-in.
	public void setBackgrounds(Bitmap normal, Bitmap focused, Bitmap pressed, Bitmap disabled) {
		mNormal = normal;
		mPressed = pressed;
	}

	public void setText(int resId) {
		mLabel.setText(resId);
	}

	public void setText(String text) {
		mLabel.setText(text);
	}

	public void setTextColor(int color) {
		mLabel.setColor(color);
	}

	public void setTextSize(float size) {
		mLabel.setSize(size);
	}

	public void setSound(Sound sound) {
		mSound = sound;
	}

	public Label getLabel() {
		return mLabel;
	}

	public Painter getPainter() {
		return mLabel.getPainter();
	}

	// Backgrounds are always drawn stretched to w, h.
	public void setNinePatch(boolean v) {
	}

	public void setWidth(int v) {
		setW(v);
	}

	public void setHeight(int v) {
		setH(v);
	}

	private float width() {
		return w > 0 || mNormal == null ? w : mNormal.getWidth();
	}

	private float height() {
		return h > 0 || mNormal == null ? h : mNormal.getHeight();
	}

	private boolean isOver() {
		return TouchScreen.x >= x && TouchScreen.x < x + width()
				&& TouchScreen.y >= y && TouchScreen.y < y + height();
	}

	private void placeLabel() {
		mLabel.x = x;
		mLabel.y = y;
		mLabel.w = width();
		mLabel.h = height();
	}

	@Override
	public void onAction() {
		super.onAction();
		onClick = false;
		if (!visible) {
			mPressing = false;
			return;
		}
		if (TouchScreen.eventDown) {
			mPressing = isOver();
		} else if (TouchScreen.eventUp) {
			if (mPressing && isOver()) {
				onClick = true;
				if (mSound != null)
					mSound.play();
			}
			mPressing = false;
		}
		placeLabel();
		mLabel.onAction();
	}

	@Override
	public void onRender() {
		if (!visible)
			return;
		Bitmap bg = mNormal;
		if (mPressed != null && mPressing && TouchScreen.down && isOver())
			bg = mPressed;
		if (bg != null) {
			if (w > 0 && h > 0)
				Game.mCanvas.drawBitmap(bg, null, new RectF(x, y, x + w, y + h), Game.bitmapPaint());
			else
				Game.mCanvas.drawBitmap(bg, x, y, Game.bitmapPaint());
		}
		placeLabel();
		mLabel.onRender();
	}
}
