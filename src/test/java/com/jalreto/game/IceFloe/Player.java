/*
 * Test driver shared by the Robolectric tests. attach keeps an activity and its content view's
 * first child as the touch target. frames idles the main looper 40 ms per frame. touch, tap, drag
 * and back inject input, with coordinates given in buffer pixels and scaled to the view's size.
 * Each event is followed by one frame so the game sees it.
 */
package com.jalreto.game.IceFloe;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalreto.game.engine.Game;

/**
 * Plays the running game as a person does: frames on the main looper's clock (40 ms each), touches
 * on the game view in buffer pixels, the back key. Used by the start host and the tests.
 */
final class Player {
	static Activity game;
	static View view;
	/**
	 * Kept from the last ACTION_DOWN so that the move and up events carry the same gesture start.
	 */
	static long downTime;

	static void attach(Activity activity) {
		game = activity;
		view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static void frames(int n) {
		for (int i = 0; i < n; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
	}

	/** One event in buffer pixels, mapped to the view's pixels, then one frame. */
	static void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN)
			downTime = now;
		// Scale 1 is used while the view has no size; a 640-wide view over a 320-wide buffer
		// doubles x.
		float sx = view.getWidth() > 0 ? (float) view.getWidth() / Game.mBufferWidth : 1;
		float sy = view.getHeight() > 0 ? (float) view.getHeight() / Game.mBufferHeight : 1;
		MotionEvent e = MotionEvent.obtain(downTime, now, action, x * sx, y * sy, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
		frames(1);
	}

	static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	static void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		// Four moves at quarter steps, the last one on the end point.
		for (int i = 1; i <= 4; i++)
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	static void back() {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	static String stage() {
		// The simple class name, or "none" before any stage is set.
		return Game.getCurrentStage() == null ? "none" : Game.getCurrentStage().getClass().getSimpleName();
	}
}
