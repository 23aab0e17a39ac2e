// Stand-in for the maker's engine, written for this project: a line of text in a box.
package com.jalreto.game.engine;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Label extends GameObject {
	private String mText;
	private Painter mPainter = new Painter();
	private int mGravity;
	private LabelShader mShader;

	public void setText(int resId) {
		mText = Game.getResString(resId);
	}

	public void setText(String text) {
		mText = text;
	}

	public void setColor(int color) {
		mPainter.setFontColor(color);
	}

	public void setSize(float size) {
		mPainter.setFontSize(size);
	}

	// 0 centre, 1 left, 2 right; always centred vertically in h.
	public void setGravity(int gravity) {
		mGravity = gravity;
	}

	public void setShader(LabelShader shader) {
		mShader = shader;
	}

	public Painter getPainter() {
		return mPainter;
	}

	public void setPainter(Painter painter) {
		mPainter = painter;
	}

	public void setTypeface(Typeface tf) {
		mPainter.setTypeface(tf);
	}

	public float getHeight() {
		return h;
	}

	@Override
	public void onAction() {
		super.onAction();
		if (mShader != null)
			mShader.onUpdate(this);
	}

	@Override
	public void onRender() {
		if (!visible || mText == null)
			return;
		if (mShader != null)
			mShader.onUpdate(this);
		Paint fill = mPainter.getFillPaint();
		float tw = fill.measureText(mText);
		float left;
		if (mGravity == 1)
			left = x;
		else if (mGravity == 2)
			left = x + w - tw;
		else
			left = x + (w - tw) / 2;
		// The painter draws at its own alignment's anchor.
		Paint.Align a = fill.getTextAlign();
		if (a == Paint.Align.CENTER)
			left += tw / 2;
		else if (a == Paint.Align.RIGHT)
			left += tw;
		Paint.FontMetrics fm = fill.getFontMetrics();
		mPainter.draw(mText, left, y + h / 2 - (fm.ascent + fm.descent) / 2);
	}
}
