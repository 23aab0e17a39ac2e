// Stand-in for the maker's engine, written for this project: the touch state of the current
// frame. EngineActivity queues the view's events and hands over one a frame.
package com.jalreto.game.engine;

import java.util.ArrayDeque;

public final class TouchScreen {
	// Last touch position, in buffer pixels.
	public static int x, y;
	// Each true for the one frame that delivers its event.
	public static boolean eventDown, eventMoving, eventUp;

	static final int DOWN = 0, MOVE = 1, UP = 2;
	// A finger is down (between a delivered down and up).
	static boolean down;
	private static final ArrayDeque<int[]> sQueue = new ArrayDeque<int[]>();

	private TouchScreen() {
	}

	static void queue(int type, int x, int y) {
		sQueue.add(new int[] { type, x, y });
	}

	static void next() {
		eventDown = false;
		eventMoving = false;
		eventUp = false;
		int[] e = sQueue.poll();
		if (e == null)
			return;
		x = e[1];
		y = e[2];
		if (e[0] == DOWN) {
			eventDown = true;
			down = true;
		} else if (e[0] == MOVE) {
			eventMoving = true;
		} else {
			eventUp = true;
			down = false;
		}
	}

	static void reset() {
		sQueue.clear();
		eventDown = false;
		eventMoving = false;
		eventUp = false;
		down = false;
	}
}
