/*
 * Static undo stack for StageGame. push snapshots the animals still on the ice; pop clears the
 * board tables and rebuilds each saved piece through StageGame.loadBloc. Fallen pieces are not
 * saved, so an undo brings back only what was on the ice at the snapshot.
 */
package com.jalreto.game.IceFloe;

import java.util.ArrayList;

/**
 * Undo stack. Each save holds the move count, then t, col, row of every animal on the ice.
 */
public final class GameState {

	private static final ArrayList<int[]> stack = new ArrayList<int[]>();

	public static void push() {
		ArrayList<BlocBase> blocs = StageGame.blocs;
		int n = 0;
		for (int i = 0; i < blocs.size(); i++) {
			if (!blocs.get(i).e) n++;
		}
		// One int for the move count, plus three per piece: 4 pieces give 13 ints.
		int[] s = new int[1 + n * 3];
		s[0] = StageGame.moves;
		int k = 1;
		for (int i = 0; i < blocs.size(); i++) {
			BlocBase b = blocs.get(i);
			if (b.e) continue;
			s[k++] = b.t;
			s[k++] = b.col;
			s[k++] = b.row;
		}
		stack.add(s);
	}

	public static void pop() {
		if (stack.isEmpty()) return;
		int[] s = stack.remove(stack.size() - 1);
		StageGame.clearTables(3);
		for (int k = 1; k < s.length; k += 3) {
			// Ground tiles are not part of the snapshot. clearTables(3) and loadBloc rebuild only
			// the animals.
			StageGame.loadBloc(s[k], s[k + 1], s[k + 2]);
		}
		StageGame.moves = s[0];
		StageGame.computeMoveLabel();
		// mv goes back to 0 because the restored pieces are at rest.
		StageGame.mv = 0;
	}

	public static boolean hasData() {
		return !stack.isEmpty();
	}

	public static void clear() {
		stack.clear();
	}
}
