/*
 * ArrayList with a getSize() alias for size(), used for worlds, levels and moves.
 */
package com.jalreto.game.IceFloe;

import java.util.ArrayList;

public class DataList<T> extends ArrayList<T> {

	public int getSize() {
		return size();
	}
}
