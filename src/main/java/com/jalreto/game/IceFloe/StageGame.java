/*
 * Runs the in-game screen of a sliding-block puzzle. It builds the board for the chosen level and
 * reads drags into pushes, and it scores a win and updates the saved records for the mode. Almost
 * all state is static and shared: the `mat`/`low` grids, the `blocs` list and the flags `fWin`,
 * `fLoose`, `fDelete`, `animation`. `loadLevel` resets that state before each level. `onAction`
 * gives each frame to at most one visible overlay, and only when none is showing does it run the
 * timer, the hint replay and the blocs. `onRender` then draws the board from back to front and the
 * overlays on top.
 */
package com.jalreto.game.IceFloe;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

import com.jalreto.game.IceFloe.layouts.Animation;
import com.jalreto.game.IceFloe.layouts.LayoutEndGame;
import com.jalreto.game.IceFloe.layouts.LayoutHint;
import com.jalreto.game.IceFloe.layouts.LayoutPause;
import com.jalreto.game.IceFloe.layouts.LayoutTimeAttackLoose;
import com.jalreto.game.IceFloe.layouts.LayoutTimeAttackWin;
import com.jalreto.game.IceFloe.layouts.UILayout;
import com.jalreto.game.engine.BackgroundMusic;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.TextUtils;
import com.jalreto.game.engine.TouchScreen;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;
import com.jalreto.mmusia.MMUSIA;

import java.util.ArrayList;

public final class StageGame extends GameStage {

	public static int moves = 0;
	public static long lasttap = 0;
	public static String strLevel, strMoves, strPack;
	/**
	 * Both grids are indexed [col][row] over MAX_X by MAX_Y cells. `mat` holds the movable blocs
	 * and `low` the layer under them. `delete` and `isFree` read and clear `mat` by a bloc's own
	 * col/row.
	 */
	public static BlocBase[][] mat, low;
	public static ArrayList<BlocBase> blocs;
	public static ArrayList<Poisson> poissons;
	/**
	 * Must be 0 before `select` accepts a touch and before the hint replay plays its next solution
	 * move.
	 */
	public static int mv = 0;
	public static boolean fDelete = false;
	public static boolean fWin = false;
	public static boolean fLoose = false;
	/**
	 * Index of the next solution move to replay while `showHint` is set; reset to 0 by
	 * `loadLevel`.
	 */
	public static int sl = 0;
	public static Button btnHint;
	public static RollbackButton btnUndo;
	public static Iceberg iceberg1, iceberg2, iceberg3, iceberg4;
	public static float waiting = 0;
	public static Tutorial tutorial;
	public static LayoutHint layoutHint;
	public static LayoutPause layoutPause;
	public static LayoutEndGame layoutEndGame;
	public static Frozen frozen;
	public static Splash splash;
	public static BlocBase sel;
	public static float f;
	public static int theme;
	public static boolean showHint;
	/**
	 * Step per direction code d as {dx, dy}: 0 up, 1 right, 2 down, 3 left. This matches how
	 * `select` maps a drag to `sel.d`.
	 */
	public final static int via[][] = { { 0, -1 }, { 1, 0 }, { 0, 1 }, { -1, 0 } };
	public static boolean animation = false;
	public static LayoutTimeAttackWin layoutTimeAttackWin;
	public static LayoutTimeAttackLoose layoutTimeAttackLoose;
	public static TimeBase time;
	public static long lastTimeAttackTime;
	public static boolean timeAttackLoose;
	public static int maxTimeAttackTime;
	public static int maxArcadeScore;
	public static String strLvlTimeAttack, strLvlArcade;
	public static int maxArcadeLevel;
	public static int maxTimeAttackLevel;
	public static boolean endPack = false;
	public static Paint p;
	public static long previousScore;
	public static int score;
	public static int rotationStar = 0;
	public static Arrow arrow = new Arrow();
	public final static int MAX_Y = 8;
	public final static int MAX_X = 8;

	public boolean enterOnResume() {
		return false;
	}

	/**
	 * Shows the loss dialog only in time-attack mode, where the remaining time has run out. The
	 * timer is stopped and the dialog shows the total time, the best level ever reached and the
	 * levels cleared in this run.
	 */
	public static void onGameLoose() {
		App.sndWin.play();
		if (Mode.isTimeAttack()) {
			time.stop();
			layoutTimeAttackLoose.lblTotalTime.setText(TextUtils.formatmmss(maxTimeAttackTime));
			layoutTimeAttackLoose.lblBestLevel.setText("" + App.getTimeAttackLevel());
			layoutTimeAttackLoose.lblLevels.setText("" + maxTimeAttackLevel);
			layoutTimeAttackLoose.startAnimation(0);
		}
	}

	/**
	 * Ends the level as won and sets its score. The score is 0 when the solution was replayed, so
	 * asking for the solution can never beat a record. A challenge win keeps each best time, score
	 * and move count, where 0 means "no record yet", then saves and moves the last level on.
	 * Arcade adds the score to the run total, and time attack adds time to the budget for the next
	 * level.
	 */
	public static void onGameWin() {
		App.sndWin.play();
		time.stop();
		fWin = true;
		App.level.won = true;		
		if (showHint) {
			score = 0;
		} else {
			score = computeScore(moves, App.level.getMaxMoves(), time.getTime(), App.level.getMaxTime());
		}
		if (Mode.isChallenge()) {
			layoutEndGame.BtnEasy.hide();
			App.level.done = true;
			if (!showHint) {
				if (App.level.time == 0 || App.level.time > time.getTime()) {
					App.level.time = (int) time.getTime();
				}
				if (App.level.score == 0 || App.level.score < score) {
					App.level.score = score;
				}
				if (App.level.moves == 0 || App.level.moves > moves) {
					App.level.moves = moves;
				}
			}
			// The world score is recomputed before `save`, so the stored data includes this
			// level's new records.
			App.level.getWorld().computeScore();
			App.level.save();
			App.setLastLevel(App.level.getNext());
			if (App.level.getNext() != null){
				if (App.level.getWorld() != null && App.level.getWorld().getIndex() != 0){
					AskForRateManager.showAsk4Rate(Game.getContext(), false);
				}
			} else {
				AskForRateManager.showAsk4Rate(Game.getContext(),true);
			}
				
		} else if (Mode.isArcade()) {
			layoutEndGame.BtnEasy.show();
			layoutEndGame.BtnEasy.setText(R.string.res_easy);
			layoutEndGame.BtnNextGame.setText(R.string.res_medium);
			layoutEndGame.BtnRetry.setText(R.string.res_hard);
			maxArcadeScore += score;
			if (App.getArcadeScore() < maxArcadeScore) {
				App.setArcadeScore(maxArcadeScore);
			}
		} else if (Mode.isTimeAttack()) {
			/* ajoute le temps en fonction de la difficulté. */
			int time_add = App.level.getSolution().getSize() * 1000;
			// `lastTimeAttackTime` is the budget this level started with, so this difference is
			// the time used. Example: budget 60000, `time.getTime()` 45000, solution of 5 moves
			// gives used 15000, bonus 5000 and a next budget of 50000.
			long old_time = lastTimeAttackTime - time.getTime();

			lastTimeAttackTime = time.getTime() + time_add;
			layoutTimeAttackWin.lblNewTime.setText(TextUtils.formatmmss(lastTimeAttackTime));
			layoutTimeAttackWin.lblTimeBonus.setText("+" + TextUtils.formatmmss(time_add));
			layoutTimeAttackWin.lblTimeUsed.setText("-" + TextUtils.formatmmss(old_time));
			layoutTimeAttackWin.startAnimation(0);
		}
		if (Mode.isArcade() || Mode.isChallenge()) {
			layoutEndGame.lblTimeInfo.setText(time.toString());
			layoutEndGame.lblMovesInfo.setText(moves + "/" + App.level.getMaxMoves());
			layoutEndGame.lblScoreInfo.setText("" + score);
			layoutEndGame.startAnimation(0);
			Snow.start();
		}
	}

	/**
	 * Builds the shared grids, buttons and overlay layouts once; `onEnter` and `loadLevel` later
	 * only reset them. Each layout gets `onEnter()` and two `MyAnimation` objects, which
	 * `startAnimation`, `isAnimating` and `getAnimation2` use later.
	 */
	public void onInitialize() {
		mat = new BlocBase[MAX_X][MAX_Y];
		low = new BlocBase[MAX_X][MAX_Y];
		blocs = new ArrayList<BlocBase>();
		poissons = new ArrayList<Poisson>();
		splash = new Splash();
		frozen = new Frozen();
		btnUndo = new RollbackButton();
		btnHint = new Button();
		btnHint.setSound(App.sndClick);
		btnHint.setX(Game.scalei(12));
		btnHint.setY(Game.scalei(420));
		btnHint.setWidth(Game.scalei(40));
		btnHint.setHeight(Game.scalei(40));
		btnHint.setNinePatch(false);
		btnHint.setBackgrounds(Game.getBitmap(K.GFX_MENU_BTNHINT), null, Game.getBitmap(K.GFX_MENU_BTNHINT_ON), null);
		tutorial = new Tutorial();
		layoutTimeAttackWin = new LayoutTimeAttackWin();
		layoutTimeAttackWin.onEnter();
		layoutTimeAttackWin.addAnimation(new MyAnimation(layoutTimeAttackWin, false));
		layoutTimeAttackWin.addAnimation(new MyAnimation(layoutTimeAttackWin, true));
		layoutTimeAttackLoose = new LayoutTimeAttackLoose();
		layoutTimeAttackLoose.onEnter();
		layoutTimeAttackLoose.addAnimation(new MyAnimation(layoutTimeAttackLoose, false));
		layoutTimeAttackLoose.addAnimation(new MyAnimation(layoutTimeAttackLoose, true));
		layoutPause = new LayoutPause();
		layoutPause.onEnter();
		layoutPause.addAnimation(new MyAnimation(layoutPause, false));
		layoutPause.addAnimation(new MyAnimation(layoutPause, true));
		layoutHint = new LayoutHint();
		layoutHint.onEnter();
		layoutHint.addAnimation(new MyAnimation(layoutHint, false));
		layoutHint.addAnimation(new MyAnimation(layoutHint, true));
		layoutEndGame = new LayoutEndGame();
		layoutEndGame.onEnter();
		layoutEndGame.addAnimation(new MyAnimation(layoutEndGame, false));
		layoutEndGame.addAnimation(new MyAnimation(layoutEndGame, true));
		p = new Paint();
		p.setColor(Color.BLACK);
		p.setTextSize(Game.scalei(30));
	}

	/**
	 * Loads `res` again only when `bm` is null or recycled, and otherwise returns `bm` unchanged.
	 * A width or height of 0 keeps the bitmap's own size, and any other size returns a scaled
	 * copy.
	 */
	private static Bitmap reloadBitmap(Bitmap bm, int res, int width, int height) {
		if (bm == null || bm.isRecycled()) {
			if (width == 0 || height == 0) {
				bm = Game.getBitmap(res);
			} else {
				bm = Bitmap.createScaledBitmap(Game.getBitmap(res), width, height, false);
			}
		}
		return bm;
	}

	/**
	 * Removes every bloc flagged `e` from both `blocs` and `mat`. It walks from the end so that
	 * `remove(i)` never shifts an element it has not checked yet. Returns true if at least one
	 * bloc went.
	 */
	private static boolean delete() {
		BlocBase b;
		boolean out = false;
		int n = blocs.size() - 1;
		for (int i = n; i >= 0; i--) {
			b = blocs.get(i);
			if (b.e) {
				mat[b.col][b.row] = null;
				blocs.remove(i);
				out = true;
			}
		}
		return out;
	}

	/**
	 * A cell is free only when it is inside the grid, `mat` has nothing there, and the `low` cell
	 * is empty or holds a bloc whose `t` is below 7.
	 */
	public static boolean isFree(int col, int row) {
		BlocBase b;
		boolean out = false;
		if (!isOut(col, row)) {
			if (mat[col][row] == null) {
				b = low[col][row];
				if (b == null) {
					out = true;
				} else if (b.t < 7) {
					out = true;
				}
			}
		}
		return out;
	}

	public static boolean isOut(int col, int row) {
		return col < 0 || col >= MAX_X || row < 0 || row >= MAX_Y;
	}

	public void onEnter() {
		super.onEnter();
		BackgroundMusic.play(K.MUS_INGAME);
		Game.hideBanner();
		layoutHint.visible = false;
		layoutPause.visible = false;
		layoutEndGame.visible = false;
		layoutTimeAttackWin.visible = false;
		layoutTimeAttackLoose.visible = false;
		tutorial.hide();
		poissons.clear();
		// Each entry starts a fresh set of `MathUtils.randomi(3, 8)` fish; the list is cleared
		// first so re-entering does not pile them up.
		for (int i = 0, n = MathUtils.randomi(3, 8); i < n; i++) {
			poissons.add(new Poisson());
		}
		StarTransition.showEnter();
		if (Mode.isArcade()) {
			newArcadeGame();
		} else if (Mode.isTimeAttack()) {
			newTimeAttackGame();
		} else {
			loadLevel(App.level);
		}
	}

	/**
	 * Starts an arcade run: the run score and level counter go back to 0 before the first level is
	 * chosen, so `getNextArcadeLevel` uses hardness index 0.
	 */
	private static void newArcadeGame() {
		maxArcadeScore = 0;
		maxArcadeLevel = 0;
		loadLevel(getNextArcadeLevel());
	}

	/**
	 * Starts a time-attack run with a 60 * 1000 budget. `timeAttackLoose` is cleared before
	 * `loadLevel`, which only creates a new timer and countdown while it is false.
	 */
	private static void newTimeAttackGame() {
		maxTimeAttackTime = 0;
		maxTimeAttackLevel = 0;
		lastTimeAttackTime = 60 * 1000;
		timeAttackLoose = false;
		loadLevel(getNextTimeAttackLevel());
	}

	/**
	 * Bit flags pick what to clear: 1 empties `blocs`, 2 clears `mat`, 4 clears `low`; 7 clears
	 * all three. The selection and the animation, delete and win flags are reset whatever the
	 * flags are.
	 */
	public static void clearTables(int flags) {
		animation = false;
		fDelete = false;
		fWin = false;
		sel = null;
		if ((flags & 1) == 1)blocs.clear();
		for (int i = 0; i < MAX_X; i++) {
			for (int j = 0; j < MAX_Y; j++) {
				if ((flags & 2) == 2)mat[i][j] = null;
				if ((flags & 4) == 4)low[i][j] = null;
			}
		}
	}

	/**
	 * Turns a touch into a push. On touch-down it picks the bloc whose centre is nearest the
	 * touch, within 60 pixels, and stores the touch point in `tx`/`ty`. Moving updates the drag
	 * length and direction. On release it pushes only if a direction is set and the drag is at
	 * least `Game.scalei(32)` long. The selection is dropped on release either way.
	 */
	private static void select() {
		if (StageGame.mv != 0) return;
		if (TouchScreen.eventDown) {
			sel = null;
			float best = 9999;
			float ds;
			float dx, dy;
			int n = blocs.size();
			for (int i = 0; i < n; i++) {
				BlocBase b = blocs.get(i);
				dx = b.x - TouchScreen.x;
				dy = b.y - TouchScreen.y;
				ds = (float) Math.sqrt(dx * dx + dy * dy);
				if (ds < best && ds < 60) {
					b.tx = TouchScreen.x;
					b.ty = TouchScreen.y;
					best = ds;
					sel = b;
				}
			}
		}
		if (sel != null) {
			if (TouchScreen.eventMoving) {
				int dx = (int) (TouchScreen.x - sel.tx);
				int dy = (int) (TouchScreen.y - sel.ty);
				sel.dist = MathUtils.length(dx, dy);
				// The larger axis decides the direction, so a drag of dx 50 and dy -20 gives d = 1
				// (right). A tie counts as vertical.
				if (Math.abs(dx) > Math.abs(dy))
					sel.d = dx > 0 ? 1 : 3;
				else
					sel.d = dy > 0 ? 2 : 0;
			}
			if (TouchScreen.eventUp) {
				BlocBase b = sel;
				if (b.d > -1 && b.dist >= Game.scalei(32)) {
					// The state is saved before the push, so the undo button can bring back the
					// board as it was just before this move.
					GameState.push();
					b.push(b.d);
				}
				sel = null;
			}
		}
	}

	/**
	 * Reloads the current level and sets `showHint`, so `onAction` replays the stored solution
	 * move by move from a clean board. `saveDate` only controls whether `SolutionManager` records
	 * that the solution was asked for.
	 */
	public static void doSolution(boolean saveDate) {
		loadLevel(App.level);
		tutorial.hide();
		showHint = true;
		if (saveDate) {
			SolutionManager.setAskedSolutionDate(App.level.getKey());
		}
	}

	/**
	 * Lets a visible end-of-level layout take the back press: it leaves the stage unless the
	 * layout is still animating. Returns false only when the layout is hidden, so the caller tries
	 * the next layout.
	 */
	private static boolean checkLayout(UILayout l) {
		if (l.visible) {
			if (l.isAnimating()) {
				// Pas de contrôles pendant l'animation
			} else {
				StageGame.onBackButtonClick();
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onCall(int id) {
		// Id 0 is sent by `call(0)` when the hint layout asks for a solution that is not stored
		// yet.
		switch (id) {
			case 0:
				if (SolutionManager.canAskSolution()) {
					SolutionManager.doSolutionDialog();
				} else {
					SolutionManager.doNoSolutionDialog();
				}
		}
	}

	@Override
	public void onBackButton() {
		App.sndClick.play();
		// Back is handled in priority order: end/win/loss layouts, then closing the hint or pause
		// layout, and otherwise opening pause if it is not already animating.
		if (checkLayout(layoutEndGame)) {
			// on sort
		} else if (checkLayout(layoutTimeAttackWin)) {
			// on sort
		} else if (checkLayout(layoutTimeAttackLoose)) {
			// on sort
		} else if (layoutHint.visible) {
			layoutHint.dismissDlg();
		} else if (layoutPause.visible) {
			layoutPause.dismissDlg();
		} else if (!layoutPause.isAnimating()) {
			layoutPause.startAnimation(0);
		}
	}

	public void onAction() {

		// The star rotation advances every frame, even with no level loaded, so the stars in
		// `starFall` keep spinning.
		rotationStar += 3;

		if (App.level == null) return;
		// At most one overlay is handled per frame. While any overlay is visible, the board, timer
		// and undo/hint buttons get no input.
		if (layoutTimeAttackWin.visible) {
			layoutTimeAttackWin.onAction();
			if (!layoutTimeAttackWin.isAnimating() && layoutTimeAttackWin.btnNext.onClick) {
				App.sndClick.play();
				GoogleAnalytics.trackAndDispatch("play/timeattack/next");
				loadLevel(getNextTimeAttackLevel());
				Game.hideBanner();
				layoutTimeAttackWin.dismissDlg();
			}
		} else if (layoutTimeAttackLoose.visible) {
			layoutTimeAttackLoose.onAction();
			if (!layoutTimeAttackLoose.isAnimating() && layoutTimeAttackLoose.btnRetry.onClick) {
				App.sndClick.play();
				GoogleAnalytics.trackAndDispatch("play/timeattack/retry");
				newTimeAttackGame();
				Game.hideBanner();
				layoutTimeAttackLoose.dismissDlg();
			}
		} else if (layoutEndGame.visible) {
			Snow.onAction();
			layoutEndGame.onAction();
			if (!layoutEndGame.isAnimating()) {
				if (layoutEndGame.BtnEasy.onClick) { // EASY
					App.sndClick.play();
					if (Mode.isArcade()) {
						GoogleAnalytics.trackAndDispatch("play/arcade/easy");
						Hardness.setEasy();
						loadLevel(getNextArcadeLevel());
					}
					Game.hideBanner();
					layoutEndGame.dismissDlg();
				}
				// With no next challenge level this switches to stage 6 and returns at once, so
				// the dialog is not dismissed here.
				if (layoutEndGame.BtnNextGame.onClick) { // NEXT
					App.sndClick.play();
					if (Mode.isChallenge()) {
						DataLevel lv = App.level.getNext();
						if (lv == null) {
							Game.setStage(6);
							return;
						} else {
							GoogleAnalytics.trackAndDispatch("play/challenge/next");
							loadLevel(lv);
						}
					} else if (Mode.isArcade()) {
						GoogleAnalytics.trackAndDispatch("play/arcade/normal");
						Hardness.setNormal();
						loadLevel(getNextArcadeLevel());
					}
					Game.hideBanner();
					layoutEndGame.dismissDlg();
				}
				if (layoutEndGame.BtnRetry.onClick) { // RESTART
					App.sndClick.play();
					if (Mode.isChallenge()) {
						GoogleAnalytics.trackAndDispatch("play/challenge/retry");
						loadLevel(App.level);
					} else if (Mode.isArcade()) {
						GoogleAnalytics.trackAndDispatch("play/arcade/hard");
						Hardness.setHard();
						loadLevel(getNextArcadeLevel());
					}
					Game.hideBanner();
					layoutEndGame.dismissDlg();
				}
			}
		} else if (layoutHint.visible) {
			layoutHint.onAction();
			if (!layoutHint.isAnimating()) {
				if (layoutHint.btnUndo.onClick) {
					App.sndClick.play();
					GoogleAnalytics.trackAndDispatch("play/undoall");
					loadLevel(App.level);
					layoutHint.dismissDlg();
				} else if (layoutHint.btnSolution.onClick) {
					App.sndClick.play();
					GoogleAnalytics.trackAndDispatch("play/hint");
					if (SolutionManager.hasSolution(App.level.getKey())) {
						doSolution(false);
					} else {
						call(0);
					}
					layoutHint.dismissDlg();
				} else if (layoutHint.btnMoreGames.onClick) {
					App.sndClick.play();
					GoogleAnalytics.trackAndDispatch("play/moregames");
					MMUSIA.launchBeforeExit(Game.getContext(), 999999);
				}
			}
		} else if (layoutPause.visible) {
			layoutPause.onAction();
			if (!layoutPause.isAnimating()) {
				if (layoutPause.BtnContinue.onClick) { // Continue
					App.sndClick.play();
					layoutPause.dismissDlg();
				} else if (layoutPause.BtnExitLevel.onClick) { // Level Menu
					App.sndClick.play();
					StageGame.onBackButtonClick();
				} else if (layoutPause.BtnMoreGame.onClick) { // More Games
					App.sndClick.play();
					GoogleAnalytics.trackAndDispatch("play/moregames");
					MMUSIA.launchBeforeExit(Game.getContext(), 999999);
				}
			}
		} else {
			if (arrow.visible) {
				arrow.onAction();
			}

			// Undo pops the last saved board, hides the arrow, frozen and splash effects, and
			// clears the win/loss flags, so a finished level can be played on. The rest of the
			// frame is skipped.
			if (GameState.hasData()) {
				btnUndo.onAction();
				if (btnUndo.onClick) {
					GameState.pop();
					arrow.hide();
					frozen.hide();
					splash.hide();
					fLoose = false;
					fWin = false;
					return;
				}
			}

			btnHint.onAction();
			if (btnHint.onClick) {
				if (Mode.isTimeAttack()) {
					layoutHint.btnSolution.hide();
				} else {
					layoutHint.btnSolution.show();
				}
				layoutHint.startAnimation(0);
			}

			// In time attack nothing on the board runs until the `Go123` countdown finishes. When
			// the timer reaches 0 the run is marked lost and the solution is replayed;
			// `onGameLoose` fires only once that replay has ended.
			if (Mode.isTimeAttack() && !timeAttackLoose) {
				Go123.onAction();
				if (!Go123.hasFinish()) return;
				if (time.getTime() == 0) {
					timeAttackLoose = true;
					time.stop();
					doSolution(false);
					return;
				}
			}

			if (tutorial.visible) {
				tutorial.onAction();
			} else {
				if (showHint) {
					// One solution move is pushed each time all motion has stopped. The solution's
					// x/y are shifted by 1 because `loadLevel` puts the playable cells at 1..w and
					// 1..h, with a border ring at index 0.
					if (mv == 0 && sl < App.level.getSolution().getSize()) {
						DataMove dm = App.level.getSolution().get(sl);
						mat[dm.x + 1][dm.y + 1].push(dm.d);
						sl++;
					}
					if (mv == 0 && sl >= App.level.getSolution().getSize() && timeAttackLoose) {
						onGameLoose();
						return;
					}
				}
				int n = blocs.size();
				for (int i = 0; i < n; i++)
					blocs.get(i).onAction();
				// Removal and new input wait until no bloc is animating. Flagged blocs are deleted
				// before a new touch is read, and no touch is read once the level is won or lost.
				if (!animation) {
					if (fDelete) {
						fDelete = false;
						delete();
					} else if (!fWin && !fLoose) {
						select();
					}
				}
			}
		}
	}

	/**
	 * Draws from back to front: background, fish, icebergs, the `low` layer, blocs, effects,
	 * buttons, top bar, then the overlays with their white fades. Fish are also moved here, not in
	 * `onAction`. Any exception skips the rest of that frame.
	 */
	public void onRender() {
		try {
			Game.drawBitmap(Game.getBitmap(K.GFX_BACKGROUNDS_BG3));
			Poisson p;
			final int n = poissons.size();
			for (int i = 0; i < n; i++) {
				p = poissons.get(i);
				p.onAction();
				p.onRender();
			}
			iceberg1.onRender();
			iceberg2.onRender();
			iceberg3.onRender();
			iceberg4.onRender();
			for (int i = 0; i < MAX_X; i++) {
				for (int j = 0; j < MAX_Y; j++) {
					if (low[i][j] != null) low[i][j].onRender();
				}
			}
			final int m = blocs.size();
			for (int i = 0; i < m; i++)
				blocs.get(i).onRender();
			splash.onRender();
			frozen.onRender();
			if (!layoutEndGame.visible && !layoutPause.visible) {
				btnHint.onRender();
				if (GameState.hasData()) {
					btnUndo.onRender();
				}
			}

			if (arrow.visible) {
				arrow.onRender();
			}

			drawTopbar();
			Go123.onRender();
			tutorial.onRender();
			if (layoutEndGame.isVisible()) {
				drawFadeInOut(layoutEndGame);
				if (Mode.isChallenge()) {
					starFall();
				}
				Snow.onRender();
			}
			if (layoutPause.visible) {
				drawFadeInOut(layoutPause);
			}
			if (layoutHint.visible) {
				drawFadeInOut(layoutHint);
			}
			if (layoutTimeAttackWin.visible) {
				drawFadeInOut(layoutTimeAttackWin);
			}
			if (layoutTimeAttackLoose.visible) {
				drawFadeInOut(layoutTimeAttackLoose);
			}
			StarTransition.onRender();
		} catch (Exception e) {

		}

	}

	/**
	 * Star bitmaps are built once when the class loads. `starSize` is declared before the static
	 * block that uses it, so it is already set there.
	 */
	static final int starSize = Game.scalei(50);
	static final Bitmap star;

	/**
	 * Drops 1, 2 or 3 stars for scores of at least 50, 100 or 150, spaced evenly across the width:
	 * 3 stars sit at 1/4, 2/4 and 3/4. Their y eases from just above the screen to `scalei(250)`,
	 * following the end layout's animation factor, and is at its end when the layout has no
	 * animation.
	 */
	public static void starFall() {

		Animation a = layoutEndGame.getAnimation2();
		float factor = 1;
		if (a != null) {
			factor = a.getFactor();
		}

		int targetY = Game.scalei(300 - 50);
		int y = (int) MathUtils.lerpOvershoot(-starSize, targetY, factor);

		if (score >= 150) {
			float w = Game.getBufferWidth() / 4f;
			Game.drawBitmap(star, (int) (1 * w), y, rotationStar + 20, p);
			Game.drawBitmap(star, (int) (2 * w), y, rotationStar, p);
			Game.drawBitmap(star, (int) (3 * w), y, rotationStar - 20, p);

		} else if (score >= 100) {
			float w = Game.getBufferWidth() / 3f;
			Game.drawBitmap(star, (int) (1 * w), y, rotationStar + 20, p);
			Game.drawBitmap(star, (int) (2 * w), y, rotationStar, p);
		} else if (score >= 50) {
			float w = Game.getBufferWidth() / 2f;
			Game.drawBitmap(star, (int) (w), y, rotationStar, p);
		}
	}

	public static void drawFadeInOut(UILayout l) {
		Animation anim = l.getAnimation2();
		if (anim != null) {
			float factor = anim.getFactor();
			// Animation index 0 fades a white veil in to alpha 128, and any other index fades it
			// back out to 0. The layout is drawn in every case, even without an animation.
			if (l.getLastAnimIndex() == 0) {
				// dans
				Game.drawColor(Color.argb((int) MathUtils.lerpDecelerate(0, 128, factor), 255, 255, 255));
			} else {
				// hors
				Game.drawColor(Color.argb((int) MathUtils.lerpAccelerate(128, 0, factor), 255, 255, 255));
			}
		}
		l.onRender();
	}

	/**
	 * Cells are `Game.scalei(40)` pixels. Example at scale 1 with `ofsY` 20: row 2 is at 40 * 2 +
	 * 20 = 100.
	 */
	public static int row2px(int y) {
		return Game.scalei(40) * y + ofsY;
	}

	public static int col2px(int x) {
		return Game.scalei(40) * x + ofsX;
	}

	public static int ofsX, ofsY;

	/**
	 * Creates the bloc for a level's type code; unknown codes create nothing. Code 0 uses the
	 * level's `theme`, which `loadLevel` sets to 101..106, so the recursive call always reaches
	 * one of the cases below.
	 */
	public static void loadBloc(int t, int x, int y) {
		switch (t) {
			case 0:
				loadBloc(theme, x, y);
				break;
			case 1:
				new BlocPingouin(x, y, 6, false);
				break;
			case 4:
				new BlocWater(x, y, 3, true);
				break;
			case 6:
				new BlocPingouin(x, y, 6, false);
				break;
			case 101:
				new BlocOtarie(x, y, t, false);
				break;
			case 102:
				new BlocOurs(x, y, t, false);
				break;
			case 103:
				new BlocBaleine(x, y, t, false);
				break;
			case 104:
				new BlocOtarie(x, y, t, false);
				break;
			case 105:
				new BlocInouit(x, y, t, false);
				break;
			case 106:
				new BlocSnowman(x, y, t, false);
				break;
		}
	}

	private static int getHardnessFromLevelIndex(int levelIndex) {
		// Exponentielle, sinusoïdale et log, bornée entre 2 et 14 (le dernier groupe de PackInfo)
		double v = 11.10f * Math.exp(-1.0f / (levelIndex / 21.5f));
		v += 0.90f * Math.sin(levelIndex * 0.9617f) * Math.log(levelIndex);
		v += 2.20f;
		// At index 0 the sine term is 0 * log(0), NaN, which Math.max passes through.
		v = Double.isNaN(v) ? 2 : Math.max(v, 2);
		v = Math.min(v, 14);

		return (int) v;
	}

	/**
	 * Takes a hardness from the run's level counter, which wraps every 100 levels, then picks a
	 * random pack and a random level of that hardness in it. If the pack has no level at that
	 * hardness, the search moves up to the next non-empty hardness row, so a row at or above it
	 * must be non-empty. The counter and the saved best level go up before the level is returned.
	 */
	private static DataLevel getNextTimeAttackLevel() {
		int hardness = getHardnessFromLevelIndex(maxTimeAttackLevel % 100);

		int p = MathUtils.randomi(PackInfo.HARDNESS.length);
		int[][] h = PackInfo.HARDNESS[p];

		while (h[hardness].length == 0) {
			hardness++;
		}
		// PackInfo lists level numbers from 1, get() takes a 0-based index.
		int levelInPackIndex = h[hardness][MathUtils.randomi(h[hardness].length)] - 1;

		maxTimeAttackLevel++;
		if (App.getTimeAttackLevel() < maxTimeAttackLevel) {
			App.setTimeAttackLevel(maxTimeAttackLevel);
		}

		return App.pack.get(p).get(levelInPackIndex);
	}

	/**
	 * Same choice as for time attack, using the arcade counter, which is not saved here.
	 */
	private static DataLevel getNextArcadeLevel() {
		int hardness = getHardnessFromLevelIndex(maxArcadeLevel % 100);

		int p = MathUtils.randomi(PackInfo.HARDNESS.length);
		int[][] h = PackInfo.HARDNESS[p];

		while (h[hardness].length == 0) {
			hardness++;
		}
		int levelInPackIndex = h[hardness][MathUtils.randomi(h[hardness].length)] - 1;

		maxArcadeLevel++;

		return App.pack.get(p).get(levelInPackIndex);
	}

	public static void computeMoveLabel() {
		strMoves = moves + "/" + App.level.getSolution().getSize();
	}

	/**
	 * Resets every per-level flag, counter and label before building. The tutorial is shown or
	 * hidden before the clock is chosen, so a challenge or arcade level with the tutorial open
	 * starts with its chronometer stopped. In time attack a lost run keeps its stopped timer so
	 * the solution replay does not restart it.
	 */
	private static void loadLevel(DataLevel level) {
		BackgroundMusic.play(K.MUS_INGAME);

		App.level = level;
		level.won = false;
		fWin = false;
		fLoose = false;
		showHint = false;
		mv = 0;
		sl = 0;
		score = 0;
		moves = 0;
		strLevel = Game.getResString(R.string.res_level) + " " + (level.getWorld().getIndex() + 1) + "-" + (level.getIndex() + 1);
		strLvlArcade = Game.getResString(R.string.res_level) + " " + (maxArcadeLevel);
		strLvlTimeAttack = Game.getResString(R.string.res_level) + " " + (maxTimeAttackLevel);
		computeMoveLabel();

		int x = Game.scalei(30);
		int y = Game.scalei(30);
		int x2 = Game.mBufferWidth - Game.scalei(30);
		int y2 = Game.mBufferHeight;

		iceberg1 = new Iceberg(x, y);
		iceberg2 = new Iceberg(x2, y);
		iceberg3 = new Iceberg(x, y2);
		iceberg4 = new Iceberg(x2, y2);

		// Example: level index 7 gives 101 + 7 % 6 = 102.
		theme = 101 + (level.getIndex() % 6);
		if (level.getWorld().getIndex() == 0 && level.getIndex() < 4) {
			tutorial.show();
		} else {
			tutorial.hide();
		}

		if (Mode.isTimeAttack()) {
			if (!timeAttackLoose) {
				Go123.show();
				time = new TimeTimer(lastTimeAttackTime);
			}
		} else {
			Go123.hide();
			time = new TimeChrono();
			if (!tutorial.isVisible()) {
				time.start();
			}
		}

		arrow.hide();
		frozen.hide();
		splash.hide();
		GameState.clear();
		// All three tables and the undo history are cleared before the water grid is laid, and
		// `level.loadBlocs()` runs last so its blocs land on the new grid.
		clearTables(7);
		// Centres the board on screen. Example at scale 1 with a width of 320 and w = 6: (320 -
		// 240 - 40) / 2 = 20.
		ofsX = (Game.mBufferWidth - (level.w * Game.scalei(40)) - Game.scalei(40)) / 2;
		ofsY = (Game.mBufferHeight - (level.h * Game.scalei(40)) - Game.scalei(40)) / 2;

		// Water fills all MAX_X by MAX_Y cells. Cells 1..w by 1..h get type 1, and the four
		// corners of that area get 2, 4, 5 and 6. Every cell outside it gets type 0.
		for (int j = 0; j < MAX_Y; j++) {
			for (int i = 0; i < MAX_X; i++) {
				if (i > 0 && j > 0 && i <= level.w && j <= level.h) {
					if (i == 1 && j == 1) {
						new BlocWater(i, j, 2, true);
					} else if (i == 1 && j == level.h) {
						new BlocWater(i, j, 4, true);
					} else if (i == level.w && j == 1) {
						new BlocWater(i, j, 5, true);
					} else if (i == level.w && j == level.h) {
						new BlocWater(i, j, 6, true);
					} else {
						new BlocWater(i, j, 1, true);
					}
				} else {
					new BlocWater(i, j, 0, true);
				}
			}
		}
		level.loadBlocs();
	}

	/**
	 * Sets `App.goingBack` and switches to the stage for the current mode; modes not listed keep
	 * the current stage.
	 */
	private static void onBackButtonClick() {
		App.goingBack = true;
		switch (Mode.getMode()) {
			case Mode.CHALLENGE:
				Game.setStage(5);
				break;
			case Mode.ARCADE:
				Game.setStage(3);
				break;
			case Mode.TIMEATTACK:
				Game.setStage(1);
				break;
		}
	}

	public static Bitmap headerBitmap;
	public static Bitmap blocRock;
	public static Bitmap blocCoinTL;
	public static Bitmap blocCoinTR;
	public static Bitmap blocCoinBL;
	public static Bitmap blocCoinBR;
	public static Bitmap blocCross;
	public static Bitmap blocNormal;

	static {
		// Runs once when the class loads. The bloc fields are still null here, so each
		// `reloadBitmap` call loads its bitmap and scales it to one cell.
		int blocSizeX = Game.scalei(40);
		int blocSizeY = Game.scalei(40);
		Bitmap starSource = Game.loadBitmap(K.GFX_MENU_STAR1);
		star = Bitmap.createScaledBitmap(starSource, starSize, starSize, true);
		headerBitmap = Game.loadBitmap(K.GFX_CARRE2);
		blocRock = reloadBitmap(blocRock, K.GFX_ROC_01, blocSizeX, blocSizeY);
		blocCoinTL = reloadBitmap(blocCoinTL, K.GFX_BLOCS_B1, blocSizeX, blocSizeY);
		blocCoinTR = reloadBitmap(blocCoinTR, K.GFX_BLOCS_B3, blocSizeX, blocSizeY);
		blocCoinBL = reloadBitmap(blocCoinBL, K.GFX_BLOCS_B4, blocSizeX, blocSizeY);
		blocCoinBR = reloadBitmap(blocCoinBR, K.GFX_BLOCS_B6, blocSizeX, blocSizeY);
		blocCross = reloadBitmap(blocCross, K.GFX_BLOCS_B8, blocSizeX, blocSizeY);
		blocNormal = reloadBitmap(blocNormal, K.GFX_BLOCS_B12, blocSizeX, blocSizeY);
	}

	/**
	 * Tiles the header bitmap across the width. `n` uses integer division, so a strip narrower
	 * than one tile at the right edge stays undrawn. Each mode shows its own left label, the move
	 * count in the centre and the clock on the right.
	 */
	private static void drawTopbar() {
		Paint paint = new Paint();
		paint.setColor(Color.rgb(7, 32, 102));
		final int sizeH = Game.scalei(20);
		final int n = Game.getBufferWidth() / headerBitmap.getWidth();
		for (int i = 0; i < n; i++) {
			Game.drawBitmap(headerBitmap, headerBitmap.getWidth() * i, 0);
		}
		paint.setColor(Color.WHITE);
		paint.setTextSize(Game.scalei(20));
		paint.setTypeface(Game.getTypeface());
		if (Mode.isChallenge()) {
			paint.setTextAlign(Paint.Align.LEFT);
			Game.drawText(strLevel, Game.scalei(5), sizeH - Game.scalei(4), paint);
			paint.setTextAlign(Paint.Align.CENTER);
			Game.drawText(strMoves, Game.scalei(160), sizeH - Game.scalei(4), paint);
			paint.setTextAlign(Paint.Align.RIGHT);
			Game.drawText(time.toString(), Game.scalei(315), sizeH - Game.scalei(4), paint);
		} else if (Mode.isArcade()) {
			paint.setTextAlign(Paint.Align.LEFT);
			Game.drawText(Hardness.getString(), Game.scalei(5), sizeH - Game.scalei(4), paint);
			paint.setTextAlign(Paint.Align.CENTER);
			Game.drawText(strMoves, Game.scalei(160), sizeH - Game.scalei(4), paint);
			paint.setTextAlign(Paint.Align.RIGHT);
			Game.drawText(time.toString(), Game.scalei(315), sizeH - Game.scalei(4), paint);
		} else if (Mode.isTimeAttack()) {
			paint.setTextAlign(Paint.Align.LEFT);
			Game.drawText(strLvlTimeAttack, Game.scalei(5), sizeH - Game.scalei(4), paint);
			paint.setTextAlign(Paint.Align.CENTER);
			Game.drawText(strMoves, Game.scalei(160), sizeH - Game.scalei(4), paint);
			paint.setTextAlign(Paint.Align.RIGHT);
			Game.drawText(time.toString(), Game.scalei(315), sizeH - Game.scalei(4), paint);
		}
	}

	/**
	 * Score sur 150 max : 50% selon les coups, 50% selon le temps
	 */
	private static int computeScore(int moves, int nbMoves, long seconds, long nbSeconds) {
		// Scores 1..150: each limit that is set adds 1 if met, or 1 - overshoot / limit (at least
		// 0) if missed. Example: 12 moves against 10 adds 0.8, and time within its limit adds 1.
		// That gives 1 + (1.8 / 2) * 149 = 135. When both limits are 0 the score is 150.
		float val = 0;
		float displayRoundCoef = 2;

		if (nbMoves == 0) {
			displayRoundCoef--;
		} else if (moves <= nbMoves) {
			val++;
		} else {
			val += 1 - (float) (moves - nbMoves) / nbMoves;
			if (val < 0) {
				val = 0;
			}
		}

		if (nbSeconds == 0) {
			displayRoundCoef--;
		} else if (seconds <= nbSeconds) {
			val++;
		} else {
			val += 1 - (float) (seconds - nbSeconds) / nbSeconds;
			if (val < 0) {
				val = 0;
			}
		}

		return (displayRoundCoef > 0) ? (int) (1 + (val / displayRoundCoef) * 149) : 150;
	}

}
