// Stand-in for the maker's engine, written for this project: shows an image from the assets
// for about two seconds, then starts the next activity.
package com.jalreto.game.engine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class SplashActivity extends Activity {
	private static final int DELAY = 2000;
	private final Class<?> mNext;
	private final String mImage;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mGo = new Runnable() {
		public void run() {
			startActivity(new Intent(SplashActivity.this, mNext));
			finish();
		}
	};

	public SplashActivity(Class<?> next, String assetImage) {
		mNext = next;
		mImage = assetImage;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ImageView view = new ImageView(this);
		view.setScaleType(ImageView.ScaleType.FIT_CENTER);
		try {
			InputStream in = getAssets().open(mImage);
			try {
				view.setImageBitmap(BitmapFactory.decodeStream(in));
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RuntimeException("missing asset " + mImage, e);
		}
		setContentView(view);
		mHandler.postDelayed(mGo, DELAY);
	}

	@Override
	protected void onDestroy() {
		mHandler.removeCallbacks(mGo);
		super.onDestroy();
	}
}
