// Stand-in for the maker's engine, written for this project: the activity that owns the
// buffer view and runs the frame loop on the main looper.
package com.jalreto.game.engine;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class EngineActivity extends Activity {
	private Handler mHandler;
	private View mView;
	private boolean mResumedOnce;
	private final Runnable mFrame = new Runnable() {
		public void run() {
			frame();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Game.setup(this);
		mView = new GameView(this);
		setContentView(mView);
		mHandler = new Handler(Looper.getMainLooper());
		onCreateGame();
	}

	// Registers the stages with Game.addStage and calls Game.setStage(0).
	protected abstract void onCreateGame();

	@Override
	protected void onResume() {
		super.onResume();
		GameStage s = Game.getCurrentStage();
		if (mResumedOnce && s != null && s.enterOnResume())
			s.onEnter();
		mResumedOnce = true;
		mHandler.removeCallbacks(mFrame);
		mHandler.postDelayed(mFrame, Game.getRate().getTime());
	}

	@Override
	protected void onPause() {
		super.onPause();
		mHandler.removeCallbacks(mFrame);
	}

	// The back key ends here too (Activity.onKeyUp).
	@Override
	public void onBackPressed() {
		GameStage s = Game.getCurrentStage();
		if (s != null)
			s.onBackButton();
	}

	private void frame() {
		TouchScreen.next();
		GameStage s = Game.getCurrentStage();
		if (s != null)
			s.onAction();
		s = Game.getCurrentStage();
		if (s != null)
			s.onRender();
		mView.invalidate();
		Game.tick++;
		mHandler.postDelayed(mFrame, Game.getRate().getTime());
	}

	// Shows the buffer stretched to the view; queues touches in buffer pixels.
	private static final class GameView extends View {
		private final Paint mPaint = new Paint();

		GameView(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			mPaint.setFilterBitmap(Game.antiAliasing);
			canvas.drawBitmap(Game.mBuffer, null, new Rect(0, 0, getWidth(), getHeight()), mPaint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			int vw = getWidth() > 0 ? getWidth() : Game.mBufferWidth;
			int vh = getHeight() > 0 ? getHeight() : Game.mBufferHeight;
			int x = (int) (e.getX() * Game.mBufferWidth / vw);
			int y = (int) (e.getY() * Game.mBufferHeight / vh);
			switch (e.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				TouchScreen.queue(TouchScreen.DOWN, x, y);
				break;
			case MotionEvent.ACTION_MOVE:
				TouchScreen.queue(TouchScreen.MOVE, x, y);
				break;
			case MotionEvent.ACTION_UP:
				TouchScreen.queue(TouchScreen.UP, x, y);
				break;
			}
			return true;
		}
	}
}
