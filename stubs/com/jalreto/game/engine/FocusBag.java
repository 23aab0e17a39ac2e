// Stand-in for the maker's engine, written for this project: the objects of a stage that can
// take the focus (kept only; the stand-in has no key navigation).
package com.jalreto.game.engine;

import java.util.ArrayList;

public final class FocusBag {
	private final ArrayList<GameObject> mObjects = new ArrayList<GameObject>();

	public void clear() {
		mObjects.clear();
	}

	public void addObject(GameObject o) {
		mObjects.add(o);
	}
}
