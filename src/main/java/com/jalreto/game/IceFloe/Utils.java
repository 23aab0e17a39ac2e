/*
 * Static helpers. One sets the big-button text colour and outline through the label's painter. The
 * other opens the market URI from resources and shows a short toast when no activity can handle
 * it.
 */
package com.jalreto.game.IceFloe;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Painter;

public final class Utils {

	/**
	 * Text style of the home screen's big buttons, as in the layouts.
	 */
	public static void configure(Button b) {
		b.setTextColor(0xffa1d7f9);
		Painter p = b.getLabel().getPainter();
		p.setStrokeWidth(Game.scalei(4));
		p.setStrokeColor(0xff1b5e6f);
	}

	/**
	 * Opens the game's store page, or says that no store app is there.
	 */
	public static void openMarket(Context c) {
		try {
			// The market string resource is parsed as a view URI; ActivityNotFoundException is the
			// only failure caught.
			c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(c.getString(R.string.market))));
		} catch (ActivityNotFoundException e) {
			Toast.makeText(c, c.getString(R.string.market_not_found), Toast.LENGTH_SHORT).show();
		}
	}
}
