/*
 * Shows a custom rating dialog built from the ask4rate layout. Yes opens the store page through
 * Utils.openMarket, Later just closes it, and every dismissal reads the never-ask box. The static
 * shown flag lasts for the process, so without force the dialog appears at most once a run.
 */
package com.jalreto.game.IceFloe;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Asks for a rating: once a run (always when forced), never again once the box was checked.
 */
public final class AskForRateManager {
	private static boolean shown = false;

	public static void showAsk4Rate(final Context context, boolean force) {
		// Checked before force, so a checked box beats a forced request.
		if (App.prefs.getBoolean("ask4rateNever", false))
			return;
		if (shown && !force)
			return;
		// Set before the dialog is built, so a second unforced call is refused even while the
		// first dialog is still open.
		shown = true;

		final Dialog dlg = new Dialog(context);
		dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dlg.setContentView(R.layout.ask4rate);
		((TextView) dlg.findViewById(R.id.txtAskRating)).setText(R.string.ask4rate_text);
		final CheckBox chk = (CheckBox) dlg.findViewById(R.id.chkNeverAskAgain);
		chk.setText(R.string.ask4rate_checkbox);
		Button yes = (Button) dlg.findViewById(R.id.btnAskYes);
		yes.setText(R.string.ask4rate_yes);
		yes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Utils.openMarket(context);
				dlg.dismiss();
			}
		});
		Button no = (Button) dlg.findViewById(R.id.btnAskNo);
		no.setText(R.string.ask4rate_later);
		no.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dlg.dismiss();
			}
		});
		// The box is read on dismiss rather than in each button. It is saved however the dialog
		// closes, including a cancel by back or an outside tap, which also dismisses.
		dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				if (chk.isChecked()) {
					App.prefs.edit().putBoolean("ask4rateNever", true).commit();
				}
			}
		});
		dlg.show();
	}
}
