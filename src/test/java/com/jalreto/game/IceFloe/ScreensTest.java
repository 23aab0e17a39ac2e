/*
 * Robolectric tests that tap each screen's buttons on the running game and check the resulting
 * stage, activity, dialog or toast. launch starts a GameActivity and lets 20 frames pass. go
 * switches to a stage number and waits, and tapThenWait taps buffer coordinates and then waits 20
 * frames. Stage 0 is home, 1 the mode menu, 3 difficulty, 4 the game, 5 the level list, 6 the end
 * of a pack and 7 the options.
 */
package com.jalreto.game.IceFloe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.jalreto.game.IceFloe.layouts.LayoutEndPack;
import com.jalreto.game.engine.Game;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

/** Each screen's buttons, tapped on the running game. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

	@Before
	public void launch() {
		Player.attach(Robolectric.buildActivity(GameActivity.class).setup().get());
		Player.frames(20);
	}

	static void go(int stage) {
		Game.setStage(stage);
		Player.frames(20);
	}

	static void tapThenWait(float x, float y) {
		Player.tap(x, y);
		Player.frames(20);
	}

	@Test
	public void splashOpensTheGame() {
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		// 63 frames are about 2.5 seconds of looper time, enough for the splash to start the game.
		Player.frames(63);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void homeButtons() {
		assertEquals("StageHome", Player.stage());
		// The first level is not done: Play goes straight into it.
		tapThenWait(160, 272);
		assertEquals("StageGame", Player.stage());
		assertSame(App.pack.get(0).get(0), App.level);
		assertTrue(StageGame.tutorial.isVisible());

		go(0);
		// 264, 419 opens the options, and 24, 419 starts the more-games activity.
		tapThenWait(264, 419);
		assertEquals("StageOptions", Player.stage());

		go(0);
		tapThenWait(24, 419);
		Intent more = shadowOf(Player.game).getNextStartedActivity();
		assertEquals(MMUSIAMoreGamesActivity.class.getName(), more.getComponent().getClassName());

		// Back shows the quit dialog; Yes closes the game.
		Player.back();
		Player.frames(20);
		tapThenWait(160, 206);
		assertTrue(Player.game.isFinishing());
	}

	@Test
	public void modeMenu() {
		// With level 1 done, Play opens the mode menu instead of the level.
		App.pack.get(0).get(0).done = true;
		go(0);
		tapThenWait(160, 272);
		assertEquals("StageMenu", Player.stage());

		// The menu rows at y 137, 247 and 357 are challenge, arcade and chrono.
		tapThenWait(160, 137);
		assertEquals("StageLevels", Player.stage());
		assertSame(App.pack.get(0).get(0), App.level);

		go(1);
		tapThenWait(160, 247);
		assertEquals("StageDifficulty", Player.stage());

		go(1);
		tapThenWait(160, 357);
		assertEquals("StageGame", Player.stage());
		assertTrue(Mode.isTimeAttack());

		go(1);
		Player.back();
		Player.frames(2);
		assertEquals("StageHome", Player.stage());
	}

	@Test
	public void difficulty() {
		String[] names = { "Easy", "Medium", "Hard" };
		for (int i = 0; i < 3; i++) {
			go(3);
			// The difficulty rows are 80 pixels apart from y 205: 205 easy, 285 medium, 365 hard.
			tapThenWait(160, 205 + 80 * i);
			assertEquals("StageGame", Player.stage());
			assertTrue(Mode.isArcade());
			assertEquals(Game.getResString(new int[] { R.string.res_easy, R.string.res_medium, R.string.res_hard }[i]),
					Hardness.getString());
		}
		go(3);
		Player.back();
		Player.frames(2);
		assertEquals("StageMenu", Player.stage());
	}

	@Test
	public void endOfPack() {
		// Last level of the first pack, so the next pack starts at the second pack's first level.
		App.level = App.pack.get(0).get(99);
		go(6);
		// The text fits its label on one line.
		LayoutEndPack end = ((StageEndPack) Game.getCurrentStage()).layout;
		assertTrue(end.lblEnd.getPainter().getTextWidth(Game.getResString(R.string.res_end_pack)) <= end.lblEnd.getW());
		tapThenWait(160, 387);
		assertEquals("StageLevels", Player.stage());
		assertSame(App.pack.get(1).get(0), App.level);

		// After the last pack, Next pack goes back to the mode menu.
		App.level = App.pack.get(4).get(99);
		go(6);
		tapThenWait(160, 387);
		assertEquals("StageMenu", Player.stage());

		go(6);
		// 243 opens the store page, and 315 shares through a chooser that wraps ACTION_SEND.
		tapThenWait(160, 243);
		Intent rate = shadowOf(Player.game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Game.getResString(R.string.market), rate.getDataString());

		tapThenWait(160, 315);
		Intent share = shadowOf(Player.game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());

		// No store app: the player is told.
		shadowOf(Player.game.getApplication()).checkActivities(true);
		tapThenWait(160, 243);
		assertEquals(Game.getResString(R.string.market_not_found), ShadowToast.getTextOfLatestToast());

		Player.back();
		Player.frames(2);
		assertEquals("StageLevels", Player.stage());
	}

	/** The colour of the option box drawn at x, y. */
	static boolean boxOn(int x, int y) {
		int c = Game.mBuffer.getPixel(x, y);
		// A ticked box is one whose green exceeds its red by more than 60.
		return Color.green(c) > Color.red(c) + 60;
	}

	@Test
	public void optionsActAndSurviveARestart() {
		go(7);
		// The boxes sit at x 254: 148 sound, 208 vibration, 268 anti-aliasing, 328 HD. All start
		// ticked because unset prefs read as true.
		assertTrue(boxOn(254, 148));
		tapThenWait(254, 148);
		assertFalse(boxOn(254, 148));
		assertFalse(Game.soundEnabled);
		tapThenWait(254, 268);
		assertFalse(Game.antiAliasing);
		tapThenWait(254, 208);
		tapThenWait(254, 328);
		assertEquals(Game.getResString(R.string.res_mustrestart), ShadowToast.getTextOfLatestToast());

		// 160, 387 opens the about dialog.
		tapThenWait(160, 387);
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		Player.back();
		Player.frames(2);
		assertEquals("StageHome", Player.stage());

		// A new start reads them back.
		Game.soundEnabled = true;
		Game.antiAliasing = true;
		Activity again = Robolectric.buildActivity(GameActivity.class).setup().get();
		Player.attach(again);
		assertFalse(Game.soundEnabled);
		assertFalse(Game.antiAliasing);
		assertFalse(Game.hdGraphics);
		go(7);
		assertFalse(boxOn(254, 148));
		assertFalse(boxOn(254, 208));
		assertFalse(boxOn(254, 268));
		assertFalse(boxOn(254, 328));

		// No vibration when an animal falls.
		PlayTest.play(PlayTest.FLOE);
		PlayTest.push(1, 1, 3);
		assertTrue(App.level.won);
		assertEquals(0, PlayTest.vibrated());
	}
}
