// Stand-in for the cross-promotion service, written for this project: opens the plain
// "more games" activity.
package com.jalreto.mmusia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

public final class MMUSIA {
	private MMUSIA() {
	}

	public static void launchBeforeExit(Context context, int requestCode) {
		((Activity) context).startActivityForResult(new Intent(context, MMUSIAMoreGamesActivity.class), requestCode);
	}
}
