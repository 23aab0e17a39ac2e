/*
 * Robolectric tests of play on the board, using levels built from lines in the levels.txt format
 * at index 10 or 11 of world 1. play sets challenge mode, installs the level and opens stage 4.
 * push converts a grid cell to pixels with StageGame.col2px and row2px and drags along
 * StageGame.via[d], then waits 30 frames for the slide to end. The tests cover sliding, blocking,
 * scoring, holes, losing and undo, hints, time attack and the daily solution limit.
 */
package com.jalreto.game.IceFloe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;

import com.jalreto.game.engine.Game;

/** A level played on the board, with levels of the test's own (world 2, so no tutorial). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {

	@Before
	public void launch() {
		Player.attach(Robolectric.buildActivity(GameActivity.class).setup().get());
	}

	/** Starts a challenge level from a line of levels.txt. */
	static DataLevel play(String line) {
		return play(10, line);
	}

	static DataLevel play(int index, String line) {
		DataLevel lv = new DataLevel(App.pack.get(1), index, line);
		Mode.setChallenge();
		App.level = lv;
		Game.setStage(4);
		Player.frames(2);
		return lv;
	}

	/** Drags the animal on grid cell col, row one cell in direction d, then lets it slide. */
	static void push(int col, int row, int d) {
		float x = StageGame.col2px(col), y = StageGame.row2px(row);
		// The drag covers 40 pixels in direction d; via[d] holds its x and y steps, and direction
		// 1 moves right.
		Player.drag(x, y, x + 40 * StageGame.via[d][0], y + 40 * StageGame.via[d][1]);
		Player.frames(30);
	}

	static long vibrated() {
		// The shadow vibrator records the duration in ms of the last vibration.
		return shadowOf((Vibrator) Player.game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	// Intruder on x0, penguin on x2 of a 4 x 1 floe; the solution pushes the intruder left.
	static final String FLOE = "4 1|000 120|003|30000";

	@Test
	public void dragSlidesTheAnimalUntilItIsStopped() {
		play(FLOE);
		// mat is indexed [column][row] with the same one-based grid numbers that push uses.
		BlocBase intruder = StageGame.mat[1][1];
		push(1, 1, 1);
		assertSame(intruder, StageGame.mat[2][1]);
		assertNull(StageGame.mat[1][1]);
		assertEquals(StageGame.col2px(2), intruder.x, 0.01);
		assertEquals(1, StageGame.moves);
		assertEquals("1/1", StageGame.strMoves);

		// Against the penguin it cannot move: no move is counted.
		push(2, 1, 1);
		assertSame(intruder, StageGame.mat[2][1]);
		assertEquals(1, StageGame.moves);
	}

	@Test
	public void intruderInTheWaterWinsAndScores() {
		DataLevel lv = play(FLOE);
		push(1, 1, 1);
		push(2, 1, 3);
		assertTrue(lv.won);
		// The intruder falling into the water gives a 50 ms vibration.
		assertEquals(50, vibrated());
		assertTrue(StageGame.layoutEndGame.visible);
		// Only the penguin is left among the blocs.
		assertEquals(1, StageGame.blocs.size());
		// Two moves for a one-move solution, in time: half the moves' points.
		assertEquals(75, StageGame.score);
		assertTrue(lv.done);
		assertEquals(75, lv.score);
		assertEquals(2, lv.moves);
		assertTrue(lv.time > 0);
	}

	@Test
	public void holeSwallowsTheAnimalThatSlidesOntoIt() {
		// Intruder on x0, the type-3 tile on x2, ice beyond it.
		DataLevel lv = play("4 1|000 420|001|30000");
		push(1, 1, 1);
		assertNull(StageGame.mat[3][1]);
		assertNull(StageGame.mat[4][1]);
		assertTrue(lv.won);
		// A one-move win against a one-move solution scores the full 150.
		assertEquals(150, StageGame.score);
	}

	@Test
	public void fallenPenguinLosesUntilUndo() {
		DataLevel lv = play(FLOE);
		BlocBase penguin = StageGame.mat[3][1];
		// Pushing the penguin right slides it off the floe: the level is lost and the push counts
		// as a move.
		push(3, 1, 1);
		assertTrue(StageGame.fLoose);
		assertFalse(lv.won);
		assertEquals(1, StageGame.moves);
		assertNull(StageGame.mat[3][1]);

		// The drag is refused while the level is lost.
		push(1, 1, 1);
		assertEquals(1, StageGame.moves);

		// The tap at 280, 440 is undo, which puts back the starting board.
		Player.tap(280, 440);
		Player.frames(2);
		assertFalse(StageGame.fLoose);
		assertEquals(0, StageGame.moves);
		// Undo rebuilds the board, so cell types are checked, and the old penguin object must not
		// be back in its cell with e set.
		assertEquals(6, StageGame.mat[3][1].t);
		assertTrue(StageGame.mat[1][1].t >= 101);
		assertEquals(2, StageGame.blocs.size());
		assertFalse(penguin == StageGame.mat[3][1] && penguin.e);
	}

	@Test
	public void hintReplaysTheSolutionToAWinWithoutScore() {
		DataLevel lv = play("3 3|000 101 111|000|30000");
		// 32, 440 opens the hint panel; then 160, 255 asks for the solution, and the dialog's
		// positive button confirms it.
		Player.tap(32, 440);
		Player.frames(20);
		assertTrue(StageGame.layoutHint.visible);
		Player.tap(160, 255);
		Player.frames(20);
		AlertDialog dlg = ShadowAlertDialog.getLatestAlertDialog();
		dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Player.frames(60);
		assertTrue(lv.won);
		// A win by hint scores nothing, but SolutionManager records that the solution was used.
		assertEquals(0, StageGame.score);
		assertEquals(0, lv.score);
		assertTrue(SolutionManager.hasSolution(lv.getKey()));
	}

	@Test
	public void timeAttackAddsTheBonusAndEndsWhenTheClockRunsOut() {
		Mode.setTimeAttack();
		Game.setStage(4);
		Player.frames(80);
		if (StageGame.tutorial.isVisible())
			Player.tap(160, 240);
		DataLevel lv = App.level;
		for (int i = 0; i < lv.getMaxMoves(); i++) {
			DataMove m = lv.getSolution().get(i);
			push(m.x + 1, m.y + 1, m.d);
		}
		assertTrue(lv.won);
		assertTrue(StageGame.layoutTimeAttackWin.visible);
		long left = StageGame.time.getTime();
		assertTrue(left > 0 && left < 60000);
		// The bonus is one second per solution move: with 3 moves and 45000 ms left, the next
		// clock gets 48000 ms.
		assertEquals(left + lv.getMaxMoves() * 1000, StageGame.lastTimeAttackTime);
		assertEquals(1, App.getTimeAttackLevel());

		Player.frames(20);
		// The tap on the win panel goes on to the next level.
		Player.tap(160, 340);
		Player.frames(20);
		assertEquals("Level 2", StageGame.strLvlTimeAttack);
		// Enough 40 ms frames to run out the new clock, plus 200 to spare; with 45000 left, the
		// first level ran 15000 and the second 48000, for 63000 in all.
		Player.frames((int) (StageGame.lastTimeAttackTime / 40) + 200);
		assertTrue(StageGame.timeAttackLoose);
		assertEquals(App.level.getMaxMoves(), StageGame.sl);
		assertTrue(StageGame.layoutTimeAttackLoose.visible);
		assertEquals(2, App.getTimeAttackLevel());
		// The total shown is the time both levels ran.
		assertEquals(60000 - left + StageGame.lastTimeAttackTime, StageGame.maxTimeAttackTime);
	}

	/** Opens the hint panel and asks for the solution. */
	static void askSolution() {
		Player.tap(32, 440);
		Player.frames(20);
		Player.tap(160, 255);
		Player.frames(20);
	}

	/**
	 * Instrumenting the game's own package lets Robolectric's clock shadows apply to its time
	 * calls.
	 */
	@Test
	@Config(instrumentedPackages = "com.jalreto.game.IceFloe")
	public void oneSolutionADay() {
		play(FLOE);
		askSolution();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Player.frames(40);

		DataLevel other = play(11, "3 3|000 101 111|000|30000");
		// reset clears the recorded dialogs, so getLatestAlertDialog returns the one this request
		// opens.
		ShadowAlertDialog.reset();
		askSolution();
		// A second request on the same day gets the 24-hour message instead of the warning.
		assertEquals(Game.getResString(R.string.ask_a_hint_24h),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// After a simulated day the warning comes back, and confirming it replays the solution to
		// a win.
		ShadowSystemClock.advanceBy(Duration.ofDays(1));
		ShadowAlertDialog.reset();
		askSolution();
		assertEquals(Game.getResString(R.string.ask_a_hint_warning),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Player.frames(40);
		assertTrue(other.won);
	}
}
