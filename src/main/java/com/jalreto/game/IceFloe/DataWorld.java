/*
 * Loads the whole level pack and holds the unlock rules. loadAll must run first: it sets the
 * static prefs and worlds that DataLevel.load, DataLevel.save and computeUnlocks use. It builds
 * worlds of up to 100 levels, sums each world's scores and sets every level's unlocked flag.
 * computeUnlocks runs again after each DataLevel.save.
 */
package com.jalreto.game.IceFloe;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * A pack of levels. loadAll reads every level from the asset levels.txt, 100 levels a world in
 * file order, and the records from the preferences "IceFloe".
 */
public final class DataWorld extends DataList<DataLevel> {
	private static final int LEVELS = 100;
	/** The four tutorial levels of world 1 open the first level of every other world. */
	private static final int TUTORIALS = 4;

	static DataList<DataWorld> worlds;
	static SharedPreferences prefs;

	private int index;
	/**
	 * Sum of the levels' best scores. computeScore refreshes it: loadAll calls it, but a level's
	 * save does not.
	 */
	public long score;

	private DataWorld(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public void computeScore() {
		score = 0;
		for (int i = 0; i < size(); i++) {
			score += get(i).score;
		}
	}

	public static DataList<DataWorld> loadAll(Context context) {
		// Same name as App.prefs, so both read and write the same stored records.
		prefs = context.getSharedPreferences("IceFloe", Context.MODE_PRIVATE);
		String title = context.getString(R.string.res_level);
		worlds = new DataList<DataWorld>();
		DataWorld world = null;
		int n = 0;
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open("levels.txt"), "UTF-8"));
			String line;
			while ((line = in.readLine()) != null) {
				line = line.trim();
				// Comment and blank lines are not levels.
				if (line.length() == 0 || line.startsWith("#")) continue;
				if (n % LEVELS == 0) {
					world = new DataWorld(n / LEVELS);
					worlds.add(world);
				}
				// The level index is the position within its world.
				DataLevel level = new DataLevel(world, world.size(), line);
				// Title is the res_level string plus the 1-based number, so index 4 ends in " 5".
				level.title = title + " " + (level.getIndex() + 1);
				level.load();
				world.add(level);
				n++;
			}
			in.close();
		} catch (IOException e) {
			// A missing or unreadable asset ends in a RuntimeException instead of an empty pack.
			throw new RuntimeException(e);
		}
		for (int i = 0; i < worlds.size(); i++) {
			worlds.get(i).computeScore();
		}
		computeUnlocks();
		return worlds;
	}

	/**
	 * A level is unlocked when it is the first of world 1 or the one before it is done. The first
	 * level of any other world opens once the tutorial levels of world 1 are all done.
	 */
	static void computeUnlocks() {
		boolean tutorials = true;
		// worlds must hold at least one world.
		DataWorld first = worlds.get(0);
		// If world 1 has fewer than four levels, only those are required.
		for (int j = 0; j < TUTORIALS && j < first.size(); j++) {
			if (!first.get(j).done) tutorials = false;
		}
		for (int i = 0; i < worlds.size(); i++) {
			DataWorld world = worlds.get(i);
			for (int j = 0; j < world.size(); j++) {
				if (j == 0) {
					// World 2, level 1 opens only once levels 1-1 to 1-4 are all done.
					world.get(j).unlocked = i == 0 || tutorials;
				} else {
					// A later level opens only when the level just before it is done, whatever the
					// levels after it hold.
					world.get(j).unlocked = world.get(j - 1).done;
				}
			}
		}
	}
}
