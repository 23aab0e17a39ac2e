// Stand-in for the analytics service, written for this project: events are only logged.
package com.jalreto.game.engine.thirdparty;

import android.util.Log;

public final class GoogleAnalytics {
	private GoogleAnalytics() {
	}

	public static void trackAndDispatch(String event) {
		Log.d("GoogleAnalytics", event);
	}
}
