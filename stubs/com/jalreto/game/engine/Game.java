// Stand-in for the maker's engine, written for this project: the static game object
// (scale, buffer, bitmaps, sounds, stages, drawing on the buffer).
package com.jalreto.game.engine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public final class Game {
	public static int mBufferWidth, mBufferHeight;
	public static Bitmap mBuffer;
	public static Canvas mCanvas;
	public static long tick;

	public static boolean soundEnabled = true;
	public static boolean antiAliasing = true;
	public static boolean hdGraphics = true;

	private static Activity sContext;
	private static float sScale = 1f;
	private static float sDensity = 1f;
	private static int sDisplayHeight;
	private static boolean sBanner;
	private static GameStage sCurrent;
	private static final HashMap<Integer, GameStage> sStages = new HashMap<Integer, GameStage>();
	private static final HashMap<Integer, Bitmap> sBitmaps = new HashMap<Integer, Bitmap>();
	private static final HashMap<Integer, Sound> sSounds = new HashMap<Integer, Sound>();
	private static final GameParameters sParameters = new GameParameters();
	private static final Rate sRate = new Rate();
	private static final Paint sBitmapPaint = new Paint();

	private Game() {
	}

	// Called by EngineActivity.onCreate: 320 design units across the display width.
	static void setup(Activity activity) {
		sContext = activity;
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		sDensity = dm.density;
		sDisplayHeight = dm.heightPixels;
		sScale = dm.widthPixels / 320f;
		mBufferWidth = Math.round(320 * sScale);
		mBufferHeight = Math.round(480 * sScale);
		mBuffer = Bitmap.createBitmap(mBufferWidth, mBufferHeight, Bitmap.Config.ARGB_8888);
		mCanvas = new Canvas(mBuffer);
		tick = 0;
		sCurrent = null;
		sStages.clear();
		sBitmaps.clear();
		sSounds.clear();
		TouchScreen.reset();
	}

	public static int scalei(int v) {
		return Math.round(v * sScale);
	}

	public static float scalef(float v) {
		return v * sScale;
	}

	public static int dpi(int dp) {
		return Math.round(dp * sDensity);
	}

	public static int getBufferWidth() {
		return mBufferWidth;
	}

	public static int getBufferHeight() {
		return mBufferHeight;
	}

	public static int getDisplayHeight() {
		return sDisplayHeight;
	}

	public static Bitmap getBitmap(int k) {
		Bitmap b = sBitmaps.get(k);
		if (b == null) {
			b = loadBitmap(k);
			sBitmaps.put(k, b);
		}
		return b;
	}

	// Art is drawn in design units; it is scaled like the layouts.
	public static Bitmap loadBitmap(int k) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inPreferredConfig = hdGraphics ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
		Bitmap b;
		try {
			InputStream in = sContext.getAssets().open("gfx/" + k + ".png");
			try {
				b = BitmapFactory.decodeStream(in, null, o);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RuntimeException("missing asset gfx/" + k + ".png", e);
		}
		if (b == null)
			throw new RuntimeException("cannot decode gfx/" + k + ".png");
		if (sScale != 1f)
			b = Bitmap.createScaledBitmap(b, Math.max(1, Math.round(b.getWidth() * sScale)),
					Math.max(1, Math.round(b.getHeight() * sScale)), true);
		return b;
	}

	public static Sound getSound(int k) {
		Sound s = sSounds.get(k);
		if (s == null) {
			s = new Sound(k);
			sSounds.put(k, s);
		}
		return s;
	}

	public static String getResString(int resId) {
		return sContext.getString(resId);
	}

	public static Activity getContext() {
		return sContext;
	}

	public static Typeface getTypeface() {
		return Typeface.DEFAULT_BOLD;
	}

	public static void addStage(int id, GameStage stage) {
		sStages.put(id, stage);
	}

	// The new stage is current before its onEnter runs.
	public static void setStage(int id) {
		GameStage next = sStages.get(id);
		if (next == null)
			throw new IllegalArgumentException("no stage " + id);
		if (sCurrent != null)
			sCurrent.onLeave();
		sCurrent = next;
		if (!next.initialized) {
			next.initialized = true;
			next.onInitialize();
		}
		next.onEnter();
	}

	public static GameStage getCurrentStage() {
		return sCurrent;
	}

	public static GameParameters getParameters() {
		return sParameters;
	}

	public static Rate getRate() {
		return sRate;
	}

	static Paint bitmapPaint() {
		sBitmapPaint.setFilterBitmap(antiAliasing);
		return sBitmapPaint;
	}

	private static Paint bitmapPaint(Paint p) {
		if (p == null)
			return bitmapPaint();
		p.setFilterBitmap(antiAliasing);
		return p;
	}

	public static void drawBitmap(Bitmap b) {
		mCanvas.drawBitmap(b, null, new Rect(0, 0, mBufferWidth, mBufferHeight), bitmapPaint());
	}

	public static void drawBitmap(Bitmap b, int x, int y) {
		mCanvas.drawBitmap(b, x, y, bitmapPaint());
	}

	public static void drawBitmap(Bitmap b, int x, int y, Paint p) {
		mCanvas.drawBitmap(b, x, y, bitmapPaint(p));
	}

	// Rotated by angle degrees about its centre, which is put at cx, cy.
	public static void drawBitmap(Bitmap b, int cx, int cy, int angle, Paint p) {
		mCanvas.save();
		mCanvas.rotate(angle, cx, cy);
		mCanvas.drawBitmap(b, cx - b.getWidth() / 2f, cy - b.getHeight() / 2f, bitmapPaint(p));
		mCanvas.restore();
	}

	public static void drawText(String text, float x, float y, Paint p) {
		mCanvas.drawText(text, x, y, p);
	}

	public static void drawRect(float x, float y, float w, float h, Paint p) {
		mCanvas.drawRect(x, y, x + w, y + h, p);
	}

	public static void drawLine(float x1, float y1, float x2, float y2, Paint p) {
		mCanvas.drawLine(x1, y1, x2, y2, p);
	}

	public static void drawColor(int argb) {
		mCanvas.drawColor(argb);
	}

	// Ad banner stand-in: there is no ad, only whether one would show.
	public static void showBanner() {
		sBanner = true;
	}

	public static void hideBanner() {
		sBanner = false;
	}

	public static void showFacebookPage() {
		sContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/")));
	}

	public static void Quit() {
		sContext.finish();
	}
}
