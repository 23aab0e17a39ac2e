/*
 * Drives the game headlessly under Robolectric with native graphics: launch builds the splash
 * activity, takes the intent it started and builds the game activity from it, then each line of
 * the input file goes to run, which dispatches on its first word. After every command the stage is
 * printed and news reports only what appeared since the last report, using the static counters
 * toasts and dialogs and the started-activity queue it drains. The static game controller is
 * shared by launch and run, so launch must come first, and restart replaces the controller. Every
 * path ends with a shot named "last".
 */
package com.jalreto.game.IceFloe;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalreto.game.engine.Game;

/**
 * The start host, not part of the test run:
 * mvn -q test -Dtest=Start -Dstart.input=FILE
 * Splash, then the game; one command a line in FILE (buffer pixels):
 * tap X Y, drag X1 Y1 X2 Y2, back, wait MS, shot NAME, press TEXT (a button or check box of the
 * dialog that is showing), restart (close the game, start it again from the splash).
 * After each command it prints the stage and what the device shows beside the game: started
 * activities, toasts and dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	/**
	 * Replaced on each launch, so restart must finish and destroy the old activity through it
	 * before launch overwrites it.
	 */
	static ActivityController<GameActivity> game;
	/**
	 * Counts news has already printed; the shown code never resets them, so after a restart they
	 * go on from the earlier totals.
	 */
	static int toasts, dialogs;

	@Test
	public void start() throws Exception {
		launch();
		String input = System.getProperty("start.input", "");
		// With no file, only the startup frames run and no news is printed.
		if (input.length() == 0) {
			Player.frames(75);
			System.out.println("start -> " + Player.stage());
		} else {
			// The whole file is read first, so a missing file fails the test before any command
			// runs.
			for (String line : Files.readAllLines(Paths.get(input))) {
				line = line.trim();
				// Blank and # lines are neither run nor printed.
				if (line.length() == 0 || line.startsWith("#"))
					continue;
				run(line);
				Player.frames(5);
				System.out.println(line + " -> " + Player.stage());
				news();
			}
		}
		shot("last");
	}

	/** The splash, then the game activity that it starts. */
	static void launch() {
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		Player.frames(63);
		Intent intent = shadowOf(splash).getNextStartedActivity();
		if (intent == null)
			throw new IllegalStateException("the splash started no activity");
		game = Robolectric.buildActivity(GameActivity.class, intent).setup();
		Player.attach(game.get());
	}

	static void run(String line) throws Exception {
		// Splits on runs of whitespace; a missing argument throws ArrayIndexOutOfBoundsException,
		// and extra ones are ignored.
		String[] a = line.split("\\s+");
		if (a[0].equals("tap")) {
			Player.tap(f(a[1]), f(a[2]));
		} else if (a[0].equals("drag")) {
			Player.drag(f(a[1]), f(a[2]), f(a[3]), f(a[4]));
		} else if (a[0].equals("back")) {
			Player.back();
		} else if (a[0].equals("wait")) {
			// Integer division: "wait 1000" passes 25, and "wait 30" passes 0.
			Player.frames(Integer.parseInt(a[1]) / 40);
		} else if (a[0].equals("shot")) {
			shot(a[1]);
		} else if (a[0].equals("press")) {
			// Takes the rest of the raw line rather than a[1], so "press Play again" looks for
			// "Play again", spaces included.
			press(line.substring(a[0].length()).trim());
		} else if (a[0].equals("restart")) {
			// The activity is finished and then walked through pause, stop and destroy before
			// launch starts again from the splash.
			game.get().finish();
			game.pause().stop().destroy();
			launch();
		} else {
			// Ends the whole run, so later lines and the final shot never happen.
			throw new IllegalArgumentException("unknown command: " + a[0]);
		}
	}

	static float f(String s) {
		// Fractions are accepted; text that is not a number throws NumberFormatException.
		return Float.parseFloat(s);
	}

	static void shot(String name) throws Exception {
		File dir = new File(System.getProperty("start.shots", "target/shots"));
		dir.mkdirs();
		// The same name overwrites the earlier file.
		File file = new File(dir, name + ".png");
		FileOutputStream out = new FileOutputStream(file);
		// Writes Game.mBuffer only, so dialogs and toasts, which are in their own windows, are not
		// in the image.
		Game.mBuffer.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("shot " + file);
	}

	/** Clicks the button or check box with this text in the dialog that is showing. */
	static void press(String text) {
		// The latest dialog may already be dismissed, hence the isShowing check.
		Dialog d = ShadowDialog.getLatestDialog();
		if (d == null || !d.isShowing()) {
			System.out.println("press " + text + ": no dialog is showing");
			return;
		}
		// A check box is a Button subclass, so both match; the match is exact and case-sensitive,
		// and the first match in tree order wins.
		for (TextView v : views(d.getWindow().getDecorView(), new ArrayList<TextView>()))
			if (v instanceof Button && v.getText().toString().equals(text)) {
				v.performClick();
				return;
			}
		System.out.println("press " + text + ": the dialog has no such button");
	}

	/** The visible views with text under v, in order. */
	static List<TextView> views(View v, List<TextView> out) {
		// An invisible or gone view hides its whole subtree.
		if (v.getVisibility() != View.VISIBLE)
			return out;
		// Text views with empty text are skipped, so unlabeled buttons cannot be pressed or
		// printed.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.add((TextView) v);
		else if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				views(((ViewGroup) v).getChildAt(i), out);
		return out;
	}

	/** Prints the activities started, the toast and the dialogs shown since the last call. */
	static void news() {
		Intent i;
		// Each started intent is popped once, so it is reported once.
		while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			// A chooser wraps the real intent in EXTRA_INTENT; its title and the inner intent's
			// text are printed.
			if (Intent.ACTION_CHOOSER.equals(i.getAction())) {
				Intent send = i.getParcelableExtra(Intent.EXTRA_INTENT);
				System.out.println("  chooser: " + i.getCharSequenceExtra(Intent.EXTRA_TITLE) + ": "
						+ send.getStringExtra(Intent.EXTRA_TEXT));
			} else {
				// Explicit intents print their class and implicit ones their action, with the data
				// URI when there is one.
				System.out.println("  activity: " + (i.getComponent() != null ? i.getComponent().getClassName()
						: i.getAction()) + (i.getData() != null ? " " + i.getData() : ""));
			}
		}
		// If two toasts appeared since the last call, the count moves by 2 but only the latest
		// text is printed.
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
		}
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Continues from the first dialog not yet reported; texts are read now, so they show the
		// dialog's current state.
		for (; dialogs < shown.size(); dialogs++) {
			StringBuilder s = new StringBuilder("  dialog:");
			for (TextView v : views(shown.get(dialogs).getWindow().getDecorView(), new ArrayList<TextView>()))
				s.append(v instanceof Button ? " [" + v.getText() + "]" : " " + v.getText());
			System.out.println(s);
		}
	}
}
