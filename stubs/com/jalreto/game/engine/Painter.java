// Stand-in for the maker's engine, written for this project: text with an optional outline,
// drawn on the buffer.
package com.jalreto.game.engine;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Painter {
	private final Paint mFill = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mStroke = new Paint(Paint.ANTI_ALIAS_FLAG);

	public Painter() {
		mFill.setTypeface(Game.getTypeface());
		mStroke.setStyle(Paint.Style.STROKE);
		mStroke.setStrokeJoin(Paint.Join.ROUND);
		mStroke.setStrokeWidth(0);
	}

	public void setStrokeWidth(float v) {
		mStroke.setStrokeWidth(v);
	}

	public void setStrokeColor(int color) {
		mStroke.setColor(color);
	}

	public Paint getFillPaint() {
		return mFill;
	}

	public void setFontColor(int color) {
		mFill.setColor(color);
	}

	public void setFontSize(float size) {
		mFill.setTextSize(size);
	}

	public void setFontAlign(Paint.Align align) {
		mFill.setTextAlign(align);
	}

	public void setTypeface(Typeface tf) {
		mFill.setTypeface(tf);
	}

	public int getTextWidth(String text) {
		return Math.round(mFill.measureText(text));
	}

	// x, y: the anchor of the fill paint's alignment, on the baseline.
	public void draw(String text, float x, float y) {
		if (mStroke.getStrokeWidth() > 0) {
			mStroke.setTextSize(mFill.getTextSize());
			mStroke.setTextAlign(mFill.getTextAlign());
			mStroke.setTypeface(mFill.getTypeface());
			Game.mCanvas.drawText(text, x, y, mStroke);
		}
		Game.mCanvas.drawText(text, x, y, mFill);
	}
}
