/*
 * Robolectric tests that run the real GameActivity and check level data and progress. Every stored
 * solution must win its level in exactly its move count. Wins must unlock levels in order and,
 * after four, the other packs. A record must keep its better values and be stored. Arcade must
 * draw from the expected hardness group. Stage 4 is the game screen and stage 5 the level list.
 */
package com.jalreto.game.IceFloe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Color;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;

/** The stored levels, their records and unlocking. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelsTest {

	@Before
	public void launch() {
		Player.attach(Robolectric.buildActivity(GameActivity.class).setup().get());
	}

	@Test
	public void everyStoredSolutionWinsItsLevel() {
		Mode.setChallenge();
		// Five packs of 100 levels, and the very first level takes one move.
		assertEquals(5, App.pack.getSize());
		assertEquals(1, App.pack.get(0).get(0).getMaxMoves());
		for (int i = 0; i < App.pack.getSize(); i++) {
			assertEquals(100, App.pack.get(i).getSize());
			for (int j = 0; j < App.pack.get(i).getSize(); j++) {
				DataLevel lv = App.pack.get(i).get(j);
				App.level = lv;
				Game.setStage(4);
				GameStage game = Game.getCurrentStage();
				// After doSolution(false), onAction is called directly up to 2000 times, with no
				// frames rendered, until the level is won.
				StageGame.doSolution(false);
				for (int f = 0; f < 2000 && !lv.won; f++)
					game.onAction();
				assertTrue(lv.getKey(), lv.won);
				assertEquals(lv.getKey(), lv.getMaxMoves(), StageGame.moves);
			}
		}
	}

	/** Plays a stored level by its solution, as drags. */
	static void win(DataLevel lv) {
		Mode.setChallenge();
		App.level = lv;
		Game.setStage(4);
		// Two frames let the stage settle; a tap at the centre closes the tutorial when it shows.
		Player.frames(2);
		if (StageGame.tutorial.isVisible())
			Player.tap(160, 240);
		for (int i = 0; i < lv.getMaxMoves(); i++) {
			DataMove m = lv.getSolution().get(i);
			// Solution cells are zero-based, while push takes grid numbers one higher.
			PlayTest.push(m.x + 1, m.y + 1, m.d);
		}
		assertTrue(lv.won);
	}

	@Test
	public void winsUnlockTheNextLevelAndTheOtherPacks() {
		DataWorld first = App.pack.get(0);
		assertTrue(first.get(0).unlocked);
		assertFalse(first.get(1).unlocked);
		assertFalse(App.pack.get(1).get(0).unlocked);
		// Winning level 1 unlocks level 2 only.
		win(first.get(0));
		assertTrue(first.get(1).unlocked);
		assertFalse(first.get(2).unlocked);
		for (int j = 1; j < 4; j++)
			win(first.get(j));
		// Four first-pack wins open each other pack's first level and leave its second locked.
		for (int i = 1; i < 5; i++) {
			assertTrue(App.pack.get(i).get(0).unlocked);
			assertFalse(App.pack.get(i).get(1).unlocked);
		}

		// The records come back at the next start, and the level list shows the finished level.
		Player.attach(Robolectric.buildActivity(GameActivity.class).setup().get());
		assertTrue(App.pack.get(0).get(3).done);
		assertTrue(App.pack.get(0).get(4).unlocked);
		assertEquals(150, App.pack.get(0).get(0).score);
		App.level = App.pack.get(0).get(0);
		Game.setStage(5);
		Player.frames(20);
		// Rows are probed at y = 102 plus 60 per level: row 0 is the done level 1, row 4 the open
		// level 5 and row 5 the locked level 6, each told apart by colour.
		int done = Game.mBuffer.getPixel(32, 102);
		int open = Game.mBuffer.getPixel(32, 102 + 4 * 60);
		int locked = Game.mBuffer.getPixel(32, 102 + 5 * 60);
		assertTrue(Color.green(done) > Color.red(done) + 60);
		assertTrue(Color.red(open) > 200 && Color.blue(open) > 200);
		assertTrue(Color.red(locked) < 200 && Math.abs(Color.red(locked) - Color.blue(locked)) < 40);

		// Scrolled to its end, a tap on the strip below the last level opens nothing.
		for (int k = 0; k < 12; k++)
			Player.drag(160, 400, 160, 100);
		// Twelve upward drags scroll well past the end, and 80 frames let the list settle.
		Player.frames(80);
		Player.tap(160, 462);
		Player.frames(5);
		assertEquals("StageLevels", Player.stage());
	}

	@Test
	public void aRecordKeepsTheBetterValue() {
		// FLOE is placed at index 10 of world 1, which is why storage is later read at
		// get(1).get(10).
		DataLevel lv = PlayTest.play(PlayTest.FLOE);
		PlayTest.push(1, 1, 1);
		PlayTest.push(2, 1, 3);
		assertEquals(2, lv.moves);
		// Two moves against a one-move solution score 75, half of 150.
		assertEquals(75, lv.score);
		int time = lv.time;

		// Fifty frames make this run slower, so the better moves and score replace the record
		// while the older time is kept.
		Game.setStage(4);
		Player.frames(50);
		PlayTest.push(1, 1, 3);
		assertEquals(1, lv.moves);
		assertEquals(150, lv.score);
		assertEquals(time, lv.time);

		// An immediate replay is faster, and its time replaces the record even though its moves
		// and score do not, so each field is kept separately.
		Game.setStage(4);
		PlayTest.push(1, 1, 1);
		PlayTest.push(2, 1, 3);
		assertEquals(1, lv.moves);
		assertEquals(150, lv.score);
		assertTrue(lv.time < time);
		assertEquals(150, DataWorld.loadAll(Player.game).get(1).get(10).score);
	}

	@Test
	public void arcadeTakesLevelsFromTheFirstHardnessGroups() {
		Mode.setArcade();
		// Thirty arcade starts, each checked against HARDNESS[world][2], the level numbers of that
		// pack at index 2.
		for (int k = 0; k < 30; k++) {
			Game.setStage(4);
			int world = App.level.getWorld().getIndex();
			int number = App.level.getIndex() + 1;
			// The curve starts at hardness 2.
			int[] group = PackInfo.HARDNESS[world][2];
			boolean in = false;
			for (int n : group)
				in |= n == number;
			assertTrue(App.level.getKey(), in);
		}

		// Easy on the end panel, at the 94th level of a run, where the curve reaches its top.
		StageGame.doSolution(false);
		for (int f = 0; f < 200 && !App.level.won; f++)
			Player.frames(1);
		Player.frames(30);
		Hardness.setHard();
		StageGame.maxArcadeLevel = 93;
		Player.tap(160, 252);
		Player.frames(5);
		assertEquals(Game.getResString(R.string.res_easy), Hardness.getString());
		assertEquals(94, StageGame.maxArcadeLevel);
	}
}
