/*
 * Parses one level line into its size, its pieces and its solution moves, and holds the player's
 * records for the level. load and save move those records between the object and DataWorld.prefs
 * under keys such as "1-1.done"; save then recomputes the unlocks of the whole pack. loadBlocs
 * passes each piece to StageGame.loadBloc.
 */
package com.jalreto.game.IceFloe;

/**
 * One level as read from a line of levels.txt: "w h|pieces|solution|maxTimeMs". A piece is three
 * digits "cxy" (code, then 0-based playfield x and y), a solution move three digits "xyd", each
 * list separated by spaces.
 */
public final class DataLevel {
	public int w, h;
	public String title;
	public boolean won, done, unlocked;
	/** Records: best time in ms, best score, fewest moves. 0 means no record yet. */
	public int time, score, moves;

	private DataWorld world;
	private int index;
	private int[] pieces;
	private DataList<DataMove> solution = new DataList<DataMove>();
	private long maxTime;

	DataLevel(DataWorld world, int index, String line) {
		this.world = world;
		this.index = index;
		// split takes a regular expression, so the bar is escaped.
		String[] f = line.split("\\|");
		String[] s = f[0].trim().split(" ");
		w = Integer.parseInt(s[0]);
		h = Integer.parseInt(s[1]);
		s = f[1].trim().split(" ");
		// Each piece token becomes three ints, one per character, so each code and coordinate is a
		// single digit 0 to 9. "123" gives code 1, x 2, y 3.
		pieces = new int[s.length * 3];
		for (int i = 0; i < s.length; i++) {
			for (int k = 0; k < 3; k++) {
				pieces[i * 3 + k] = s[i].charAt(k) - '0';
			}
		}
		s = f[2].trim().split(" ");
		for (int i = 0; i < s.length; i++) {
			// "312" is the animal on (3, 1) pushed in direction 2, down.
			solution.add(new DataMove(s[i].charAt(0) - '0', s[i].charAt(1) - '0', s[i].charAt(2) - '0'));
		}
		maxTime = Long.parseLong(f[3].trim());
	}

	/** Reads the record kept by save(). */
	void load() {
		String key = getKey();
		done = DataWorld.prefs.getBoolean(key + ".done", false);
		time = DataWorld.prefs.getInt(key + ".time", 0);
		score = DataWorld.prefs.getInt(key + ".score", 0);
		moves = DataWorld.prefs.getInt(key + ".moves", 0);
	}

	public void save() {
		String key = getKey();
		// apply() writes in the background, unlike the commit() calls in App.
		DataWorld.prefs.edit()
				.putBoolean(key + ".done", done)
				.putInt(key + ".time", time)
				.putInt(key + ".score", score)
				.putInt(key + ".moves", moves)
				.apply();
		// Unlocks depend on done, so they are recomputed after every save.
		DataWorld.computeUnlocks();
	}

	/** Grid coordinates are playfield coordinates + 1: the grid has a border of water. */
	public void loadBlocs() {
		for (int i = 0; i < pieces.length; i += 3) {
			StageGame.loadBloc(pieces[i], pieces[i + 1] + 1, pieces[i + 2] + 1);
		}
	}

	public DataList<DataMove> getSolution() {
		return solution;
	}

	public int getMaxMoves() {
		// The move target is the length of the solution.
		return solution.getSize();
	}

	public long getMaxTime() {
		return maxTime;
	}

	/** "world-level", both from 1, e.g. "1-1". */
	public String getKey() {
		// World 0, level 9 gives "1-10".
		return (world.getIndex() + 1) + "-" + (index + 1);
	}

	public int getIndex() {
		return index;
	}

	public DataWorld getWorld() {
		return world;
	}

	public DataLevel getNext() {
		// Returns null after the last level of a world; App.setLastLevel ignores that null.
		if (index + 1 < world.size()) {
			return world.get(index + 1);
		}
		return null;
	}
}
