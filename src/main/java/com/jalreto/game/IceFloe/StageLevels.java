/*
 * Shows the level-selection screen: one pack of levels at a time as a vertically scrolling list,
 * with the previous and next packs drawn beside it so a horizontal swipe can slide between them.
 * onEnter loads the row bitmaps, caches the current pack and its neighbours, and scrolls to
 * App.level. onAction turns touches into a vertical scroll with fling, a horizontal pack offset
 * that snaps on release, or a tap that launches a level. onRender draws the three packs at that
 * offset. The per-pack scrolls, decalageX and the gesture fields carry state between frames.
 */
package com.jalreto.game.IceFloe;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.Toast;

import com.jalreto.game.IceFloe.layouts.LayoutChoosePackLevel;
import com.jalreto.game.IceFloe.layouts.LayoutUtils;
import com.jalreto.game.engine.BackgroundMusic;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.Painter;
import com.jalreto.game.engine.TextUtils;
import com.jalreto.game.engine.TouchScreen;
import com.jalreto.game.engine.VelocityTracker;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;

public final class StageLevels extends GameStage {

	private static Painter paint;
	private static Painter paint2;
	private static Painter paint3;
	private static Paint highlight;
	/**
	 * Height of the top band holding the title and arrow buttons; touches above it never reach the
	 * scroll or tap logic.
	 */
	static final int marginTop = Game.scalei(72);

	/**
	 * Scroll value at touch-down, compared at release to tell a tap from a drag.
	 */
	private static float _oldScrollY;

	/**
	 * Last finger y during a vertical drag; each move adds the difference to the scroll.
	 */
	private static float _ly;
	/**
	 * Cache indexed by pack number, filled lazily by loadPack for the current pack and its two
	 * neighbours only.
	 */
	DataWorld[] packs;
	/**
	 * Vertical scroll in pixels kept per pack, so a pack keeps its position when the user swipes
	 * away and back.
	 */
	float[] scrolls;
	/**
	 * Per-frame fling added to the scroll; it decays by 0.9 each frame until it drops below 1.
	 */
	private static float _velocity;
	
	private static VelocityTracker _tracker = null;
	
	public static Painter small = new Painter();
	static {
		small.setFontColor(Color.WHITE);
		small.setFontSize(Game.scalef(16));
	}
	int marginBottom = LayoutUtils.s(44);

	static final Bitmap headerBitmap = Game.loadBitmap(K.GFX_CARRE3);
	int marginLeft = Game.getBufferWidth() / 12;
	int marginRight = marginLeft;
	/**
	 * drawPack changes realW and marginLeft while drawing the first or last pack and sets them
	 * back before it returns.
	 */
	int realW = Game.getBufferWidth() - marginLeft - marginRight;
	int realH = Game.getBufferHeight() - marginTop - marginBottom;
	
	public static final String 
			res_level = Game.getResString(R.string.res_level),
	 		res_levels = Game.getResString(R.string.res_levels),
	 		res_tutorial = Game.getResString(R.string.res_tutorial),
	 		res_pack= Game.getResString(R.string.res_pack),
			res_score = Game.getResString(R.string.res_score),
			res_time = Game.getResString(R.string.res_time)
	 	;
	int currentPack;
	static Bitmap Unlocked;
	static Bitmap Locked;
	static Bitmap Done;
	private static Bitmap Star;
	private static Bitmap Star2;
	static int sizeStar;
	
	final int[] angles = { 180, 90, 0, 270 };
	
	final static Bitmap arrowRightGreen;
	final static Bitmap arrowLeftGreen;
	
	int selectedLevel;
	boolean isReady = false;
	boolean selected;
	

	static {
		Bitmap bmp;
		// Stars are scaled to two fifths of 50 scaled pixels and the arrows to a square half the
		// height of the top band.
		int size = Game.scalei(50);
		if (Star == null) {
			sizeStar = size * 2 / 5;
			bmp = Game.loadBitmap(K.GFX_MENU_STAR1);
			Star = Bitmap.createScaledBitmap(bmp, sizeStar, sizeStar, true);
		}
		if (Star2 == null) {
			sizeStar=size * 2 / 5;
			bmp = Game.loadBitmap(K.GFX_MENU_STAR2);
			Star2 = Bitmap.createScaledBitmap(bmp, sizeStar, sizeStar, true);
		}
		final Bitmap bmp1 = Game.loadBitmap(K.GFX_MENU_ARROW1);
		size = marginTop/2;
		arrowRightGreen = Bitmap.createScaledBitmap(bmp1, size, size, true);
		final Bitmap bmp2 = Game.loadBitmap(K.GFX_MENU_ARROW2);
		arrowLeftGreen  = Bitmap.createScaledBitmap(bmp2, size, size, true);
		
		paint=App.getDefaultPainter(Game.scalei(28));
		paint2=App.getDefaultPainter(Game.scalei(20));
		paint3=App.getDefaultPainter(Game.scalei(18));

		
		highlight = new Paint();
		highlight.setColor(Color.rgb(7, 32, 102));
	}


	public StageLevels() {
	}

	/**
	 * Order matters: the bitmaps must be loaded before focusOnLevel reads Unlocked, and
	 * setCurrentPack must run before focusOnLevel uses currentPack. isReady is set last, so
	 * onAction and onRender skip their work until setup is done.
	 */
	@Override
	public void onEnter() {
		
		super.onEnter();

		BackgroundMusic.play(K.MUS_MENU);
		Game.showBanner();
		loadSomeBitmaps();
		
		StarTransition.showEnter();

		decalageX = 0;
		App.goingBack = false;
		selected = false;

		if (_tracker == null)
			_tracker = VelocityTracker.obtain();

		len = App.pack.getSize();
		// packs and scrolls are allocated once per instance, sized to the pack count read just
		// above.
		if (packs == null) {
			packs = new DataWorld[len];
			scrolls = new float[len];
		}
		
		layout.onEnter();
		
		layout.BtnNextPack.setBackgrounds(arrowRightGreen, null, null, null);
		layout.BtnNextPack.setH(arrowRightGreen.getHeight());
		layout.BtnNextPack.setW(arrowRightGreen.getWidth());
		layout.BtnNextPack.setX(Game.getBufferWidth() - arrowRightGreen.getWidth() - marginLeft/5);
		// Centres the arrow vertically in the band above the header strip, leaving 20 scaled
		// pixels below it.
		layout.BtnNextPack.setY((marginTop - arrowRightGreen.getHeight() - Game.scalei(20))/2);
		
		layout.BtnPreviousPack.setBackgrounds(arrowLeftGreen, null, null, null);
		layout.BtnPreviousPack.setH(arrowLeftGreen.getHeight());
		layout.BtnPreviousPack.setW(arrowLeftGreen.getWidth());
		layout.BtnPreviousPack.setX(marginLeft/5);
		layout.BtnPreviousPack.setY((marginTop - arrowLeftGreen.getHeight() - Game.scalei(20))/2);
		
		setCurrentPack(App.level.getWorld().getIndex());
		focusOnLevel(App.level.getIndex()); // on se positionne
		isReady = true;
		
		App.prevStage = 5;
	}

	
	public boolean enterOnResume() {
		return false;
	}

	/**
	 * Indexes outside 0..len-1 and packs already cached are ignored; a failing load is printed and
	 * rethrown unchecked.
	 */
	private void loadPack(int i) {
		if (i < 0 || i >= len)
			return;
	
		if (packs[i] != null)
			return;
		
		try {
			packs[i] = App.pack.get(i);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException();
		}
	}

	int len;

	/**
	 * An out-of-range index is clamped, so -1 becomes 0 and len becomes len-1. The pack and both
	 * neighbours are loaded because onRender draws all three.
	 */
	private void setCurrentPack(int cpi) {
		if (cpi < 0 || cpi >= len) {
			cpi = Math.min(len - 1, cpi);
			cpi = Math.max(0, cpi);
		}
		loadPack(cpi - 1);
		loadPack(cpi);
		loadPack(cpi + 1);
		currentPack = cpi;
		
		layout.lblTitle.setText(res_pack+(currentPack+1));
		
		if (cpi == 0) { // premier :
			// Clearing onClick keeps a pending click on a now-hidden arrow from moving past the
			// end.
			layout.BtnPreviousPack.onClick = false;
			layout.BtnPreviousPack.hide();
		} else {
			layout.BtnPreviousPack.show();
		}
		if (cpi == packs.length - 1) { // dernier
			layout.BtnNextPack.onClick = false;
			layout.BtnNextPack.hide();
		} else {
			layout.BtnNextPack.show();
		}
	}

	/**
	 * Needs Unlocked and packs[currentPack] loaded; rows are the icon height plus 10 scaled
	 * pixels, the same row height onAction and drawPack use.
	 */
	private void focusOnLevel(int levelIndex) {
		Bitmap imgLevel = Unlocked;
		int h = LayoutUtils.s(10) + imgLevel.getHeight();
		int first = Math.max(0, levelIndex - 2);

		// Puts the focused level two rows below the top. Level 5 gives first = 3 and scroll 3h,
		// then the scroll is clamped to 0 .. n*h - realH, or to 0 when the pack fits on screen.
		scrolls[currentPack] = first * h;

		int n = packs[currentPack].getSize();
		scrolls[currentPack] = Math.min(scrolls[currentPack], n * h - realH);
		scrolls[currentPack] = Math.max(0, scrolls[currentPack]);
	}


	public void onAction() {
		if(!isReady || !layout.isReady())
			return;
		
		// Once a leave transition has finished, the stage switches to 1 after the back button and
		// to 4 after a level tap.
		if (StarTransition.hasFinish() && StarTransition.getSens()) {
			if (App.goingBack){
				Game.setStage(1);
				return;
			}
			Game.setStage(4);
			return;
		}
			
		layout.onAction();
	
		// Arrow clicks are handled before the top-band check, since the arrows sit inside that
		// band.
		if(layout.BtnPreviousPack.onClick){
			App.sndClick.play();
			setCurrentPack(currentPack - 1);
		}
		
		if(layout.BtnNextPack.onClick){
			App.sndClick.play();
			setCurrentPack(currentPack + 1);
		}

		if (TouchScreen.y < marginTop) 
			return;
			
			// Gestion du slide-y
			if (TouchScreen.eventDown) {
				// A new touch records its start point and scroll and clears the flags from the
				// previous gesture.
				_oldScrollY = scrolls[currentPack];
				lastTick = Game.tick;
				lastX = TouchScreen.x;
				lastY = TouchScreen.y;
				released = false;
				sliddingHoriz = false;
				movedY = false;
			}
			
			// The first movement picks the direction: the gesture goes horizontal if x moved more
			// than y, unless a vertical scroll has already happened. Once set, the horizontal flag
			// holds until release.
			if (!movedY && (sliddingHoriz || Math.abs(TouchScreen.x - lastX) > Math.abs(TouchScreen.y-lastY))) {
				sliddingHoriz = true;
			}

			Bitmap imgLevel = Unlocked;
			int h = LayoutUtils.s(10) + imgLevel.getHeight();
			int n = packs[currentPack].getSize();

			if (!sliddingHoriz) {

				if (TouchScreen.eventUp) {
					_tracker.addMovement(TouchScreen.x, TouchScreen.y);
					_tracker.computeCurrentVelocity(100);
					// Negated because moving the finger up must increase the scroll.
					_velocity = -_tracker.getYVelocity();
				} else if (TouchScreen.eventDown) {
					_tracker.addMovement(TouchScreen.x, TouchScreen.y);
					_ly = TouchScreen.y;
					_velocity = 0;
				} else if (TouchScreen.eventMoving) {
					_tracker.addMovement(TouchScreen.x, TouchScreen.y);
					scrolls[currentPack] += _ly - TouchScreen.y;
					_ly = TouchScreen.y;
				}

				// Any change from dragging or fling sets movedY, which keeps this gesture from
				// turning horizontal.
				final float old = scrolls[currentPack];
				scrolls[currentPack] += _velocity;
				if (old != scrolls[currentPack])
					movedY = true;
				
				// If the pack is shorter than the screen, n*h - realH is negative and the next
				// line brings the scroll back to 0.
				scrolls[currentPack] = Math.min(scrolls[currentPack], n * h - realH);
				scrolls[currentPack] = Math.max(0, scrolls[currentPack]);
				// For example, a fling of 20 falls to 18, then 16.2, and so on, and is zeroed
				// after 29 frames.
				if (_velocity != 0) {
					_velocity *= 0.9F;
					if (Math.abs(_velocity) < 1) {
						_velocity = 0;
					}
				}
			}

			// Lance le niveau.
			if (_velocity == 0 && Math.abs(_oldScrollY - scrolls[currentPack]) < 10 && Math.abs(lastY - TouchScreen.y) < 10
					&& Math.abs(lastX - TouchScreen.x) < 10) {
				if (TouchScreen.x >= marginLeft && TouchScreen.x <= marginLeft + realW
						&& TouchScreen.y + scrolls[currentPack] - marginTop < n * h && TouchScreen.eventUp) {
					// Row from content y. With marginTop 72, scroll 100, h 60 and a tap at y 232,
					// (232 + 100 - 72) / 60 gives row 4.
					int idLevel = (int) ((TouchScreen.y + scrolls[currentPack] - marginTop) / h);
					DataLevel lv = App.pack.get(currentPack).get(idLevel);
					App.sndClick.play();
						
					if (lv.unlocked || App.pow) {
						App.level = lv;
						selectedLevel = idLevel;
						selected = true;
						GoogleAnalytics.trackAndDispatch("play/level"+lv.getWorld().getIndex()+"-"+lv.getIndex());
						StarTransition.showLeave();						
					} else {
						// A locked level shows the unlock rule through onCall instead of starting.
						call(1);
					}
				}
			}
			
			if (sliddingHoriz) {
				if (TouchScreen.eventMoving) {
					int dx = TouchScreen.x - lastX;
					int mx = realW - marginLeft;
					// The drag offset is clamped to ±(realW - marginLeft). The first pack can only
					// be pulled left and the last only right.
					int delta = Math.max(-mx, Math.min(mx, dx));
					decalageX = delta;
					if (currentPack == 0) {
						decalageX = Math.min(0, decalageX);
					} else if (currentPack + 1 == packs.length) {
						decalageX = Math.max(0, decalageX);
					}
				}
			}
			
			if (TouchScreen.eventUp) {
				released = true;
				sliddingHoriz = false;
				movedY = false;
			}
			// released stays true after the finger lifts, so this runs every frame. Past half a
			// pack width the pack changes and realW is added or subtracted so the new pack starts
			// from where it is on screen; for example, with realW 300, -200 becomes 100. Otherwise
			// the offset halves each frame toward 0.
			if (released) {
				if (decalageX < -realW / 2.0F && currentPack + 1 < len) {
					setCurrentPack(currentPack + 1);
					decalageX += realW;
				} else if (decalageX > realW / 2.0F && currentPack > 0) {
					setCurrentPack(currentPack - 1);
					decalageX -= realW;
				} else {
					decalageX /= 2;
				}
			}
			

	}
	

	/**
	 * The id is ignored; every call shows the level-unlock rule as a short toast.
	 */
	public void onCall(int id) {
		Toast.makeText(Game.getContext(), Game.getResString(R.string.puzzle_level_unlock_rule), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Horizontal pixel offset of the current pack; negative while it is dragged left to show the
	 * next pack.
	 */
	float decalageX;
	
	boolean sliddingHoriz;
	boolean movedY;
	boolean released;
	long lastTick;
	int lastX, lastY;



	/**
	 * The background is drawn even before setup. transp is the fraction of the drag; the current
	 * pack is darkened by transp × 0.3 and its neighbours by (1 - transp) × 0.3, so the pack
	 * sliding in brightens as the other dims.
	 */
	public void onRender() {
		Game.drawBitmap(Game.getBitmap(K.GFX_MENU_BACKGROUND));
		if (!isReady || !layout.isReady())
			return;

		final int offset = (int)decalageX;
		
		final float transp = Math.abs(decalageX) / (realW - marginLeft);
		int offset2 = offset + realW;

		drawPack(currentPack-1, offset - realW, (1-transp) * 0.3f);
		drawPack(currentPack, offset, transp * 0.3f);
		drawPack(currentPack + 1, offset2, (1-transp) * 0.3f);
		
		StarTransition.onRender();
	}

	/**
	 * For the first pack the drawing area starts at x 0, and for the last it extends right by
	 * marginLeft. The fields are reset at the end for the next call.
	 */
	private void drawPack(int i, int decX, float transp) {
		if (i == 0) {
			realW = marginLeft + realW;
			marginLeft = 0;
		} else if (i == packs.length - 1) {
			realW = marginLeft + realW;
		} else {
			realW = Game.getBufferWidth() - marginLeft - marginRight;
			marginLeft = Game.getBufferWidth() / 12;
		}

		if (i < 0 || i >= packs.length)
			return;

		// Converts 50 dp into buffer pixels by the buffer-to-display height ratio; the level list
		// is clipped between the top band and this banner.
		int BannerHeight = (int)(Game.dpi(50) * (Game.getBufferHeight() / (float)Game.getDisplayHeight()));

		Game.mCanvas.save();
		Game.mCanvas.clipRect(new Rect(0, marginTop, Game.getBufferWidth(), Game.getBufferHeight() - BannerHeight));
		
		Bitmap imgLevel = Unlocked;
				
		int h = LayoutUtils.s(10) + imgLevel.getHeight();
		int n = packs[i].getSize();
		// Drawing starts at the first row the scroll leaves visible and stops once a row starts
		// below the buffer.
		int j0 = (int)Math.floor(scrolls[i] / h);
		
		int j, y;
		
		for (j = j0; j < n; j++) {
			y = (int)(marginTop + j * h - scrolls[i]);
			if(y > Game.getBufferHeight())
				break;
			drawLevel(i, j, y, decX);
		}
		
		Game.mCanvas.restore();
		
		// The strip above the header bitmap is filled solid, then the header is tiled a whole
		// number of times across realW.
		int hTitleBar = marginTop-headerBitmap.getHeight();
		
		highlight.setColor(Color.argb(255, 7, 32, 103));
		Game.drawRect(marginLeft + decX, 0, realW, hTitleBar, highlight);

		int k = realW/headerBitmap.getWidth();
		for(int kk = 0 ; kk < k ; kk++)
		{
			Game.drawBitmap(headerBitmap, marginLeft + decX + headerBitmap.getWidth()*kk, hTitleBar);
		}
		
		Game.drawLine(marginLeft + decX, 0, marginLeft + decX, Game.getBufferHeight(), highlight);
		Game.drawLine(marginLeft + decX + realW, 0, marginLeft + decX + realW, Game.getBufferHeight(),
				highlight);

		// Scroll bar - slider:
		highlight.setColor(Color.rgb(7, 131, 253));
		
		int sliderH = Game.getBufferHeight() - marginTop - marginBottom - LayoutUtils.s(5);
		float maxScroll = n * h - realH;
		// The thumb is seven rows' share of the slider height, and its position follows scroll /
		// maxScroll.
		int barH = sliderH * 7 / n;
		int barY = (int)(marginTop + LayoutUtils.s(2) + (scrolls[i] / maxScroll) * (sliderH - barH));
		
		Game.drawRect(marginLeft + decX + realW - LayoutUtils.s(7), barY,
				LayoutUtils.s(5), barH, highlight);
		highlight.setColor(Color.argb(255, 121, 214, 248));
		Game.drawRect(marginLeft + decX + realW - LayoutUtils.s(6), barY + LayoutUtils.s(1),
				LayoutUtils.s(3), barH - LayoutUtils.s(2), highlight);

		// The layout label is hidden each frame because the title is drawn here, so it moves with
		// the pack's offset.
		layout.lblTitle.hide();
		
		//Title: 
		final String lb = res_pack +" " + (i+1);
		int textW = paint.getTextWidth(lb);
		paint.draw(lb, marginLeft + decX + (realW - textW) / 2, Game.scalei(30));

		//Score general
		paint3.setFontColor(Color.WHITE);
		long score = packs[i].score;
		// A pack score is shown only when it is positive.
		if (score > 0) {
			paint3.setFontAlign(Paint.Align.CENTER);
			paint3.draw(res_score+" "+score,marginLeft + decX + realW / 2, marginTop - Game.scalei(20));
		}
		
		highlight.setColor(Color.argb((int) (255 * transp), 0, 0, 0));
		Game.drawRect(marginLeft + decX, 0, realW, Game.getBufferHeight(), highlight);
		layout.onRender();
		
		// Resets the fields altered for the first or last pack so the next drawPack and onAction
		// see the standard margins.
		this.marginLeft = Game.getBufferWidth() / 12;
		this.realW = Game.getBufferWidth() - this.marginLeft - this.marginRight;
		

	}

	/**
	 * Each icon is loaded once into a static field, scaled to a 50-scaled-pixel square.
	 */
	private static void loadSomeBitmaps() {
		Bitmap bmp;
		int size = Game.scalei(50);

		if (Unlocked == null) {
			bmp = Game.loadBitmap(K.GFX_MENU_VGN_LEVEL_UNLOCKED);
			Unlocked = Bitmap.createScaledBitmap(bmp, size, size, true);
		}
		if (Locked == null) {
			bmp = Game.loadBitmap(K.GFX_MENU_VGN_LEVEL_LOCKED);
			Locked = Bitmap.createScaledBitmap(bmp, size, size, true);
		}
		if (Done == null) {
			bmp = Game.loadBitmap(K.GFX_MENU_VGN_LEVEL_FINISHED);
			Done = Bitmap.createScaledBitmap(bmp, size, size, true);
		}
	}

	/**
	 * The icon is chosen by done first, then unlocked, then locked. Rows with (i + j) odd get a
	 * light stripe, so the stripes alternate across neighbouring packs too.
	 */
	private void drawLevel(int i, int j, int y, int decX) {
		Bitmap imgLevel;

		DataLevel lv = App.pack.get(i).get(j);
		if (lv.done) {
			imgLevel = Done;
		} else if (lv.unlocked) {
			imgLevel = Unlocked;
		} else {
			imgLevel = Locked;
		}

		if ((i + j) % 2 == 1) {
			highlight.setColor(Color.argb(85, 255, 255, 255));
			Game.drawRect(marginLeft + decX, y, realW, LayoutUtils.s(10) + imgLevel.getHeight(), highlight);
		}

		Game.drawBitmap(imgLevel, marginLeft + decX + LayoutUtils.s(7), LayoutUtils.s(5) + y);

		int color = Color.rgb(255, 216, 0);
		if (selected && selectedLevel == j) {
			color = Color.rgb(7, 131, 253);
		}
		paint2.setFontColor(color);

		if (!lv.unlocked) {
			// Locked levels always have a white title, even when selected.
			paint2.setFontColor(Color.WHITE);
		}
		
		int x2 = marginLeft + decX + LayoutUtils.s(5) + imgLevel.getWidth() + LayoutUtils.s(15);
		
		paint2.draw(lv.title, x2, y + imgLevel.getHeight() / 2);

		long score = lv.score;
		String time = TextUtils.formatmmss(lv.time);
		
		if (score > 0) {
			int yStar = y + Game.scalei(8);
			// For the last pack, realW was widened by marginLeft, so 0 is used instead of
			// marginLeft to keep the stars at the same x as in other packs.
			int xStar = (((i + 1 == App.pack.getSize()) ? 0 : marginLeft)) + decX + realW - LayoutUtils.s(7);
			
			// Three star slots, filled at 50, 100 and 150; a score of 120 draws two full stars and
			// one empty one.
			if (score >= 50)
				Game.drawBitmap(Star, xStar - (LayoutUtils.s(5) + sizeStar) * 3, yStar, null);
			else
				Game.drawBitmap(Star2, xStar - (LayoutUtils.s(5) + sizeStar) * 3, yStar, null);
			
			if (score >= 100)
				Game.drawBitmap(Star, xStar - (LayoutUtils.s(5) + sizeStar) * 2, yStar, null);
			else
				Game.drawBitmap(Star2,xStar - (LayoutUtils.s(5) + sizeStar) * 2, yStar, null);
			
			if (score >= 150)
				Game.drawBitmap(Star,xStar - (LayoutUtils.s(5) + sizeStar) * 1, yStar, null);
			else
				Game.drawBitmap(Star2,xStar - (LayoutUtils.s(5) + sizeStar) * 1, yStar, null);
			
			// Score sits left under the title, and time is right-aligned just left of the stars.
			int y2 = y + imgLevel.getHeight();
			small.setFontAlign(Paint.Align.LEFT);
			small.draw(res_score + " " + score, x2, y2);
			small.setFontAlign(Paint.Align.RIGHT);
			small.draw(res_time + " " + time, xStar - LayoutUtils.s(5), y2);
		}
	}
	
	/**
	 * goingBack makes onAction switch to stage 1 once the leave transition finishes.
	 */
	public void onBackButton() {
		App.sndClick.play();
		App.goingBack = true;
		StarTransition.showLeave();
	}
	

	LayoutChoosePackLevel layout = new LayoutChoosePackLevel();
}
