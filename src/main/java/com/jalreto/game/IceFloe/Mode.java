/*
 * Holds the game mode in one static integer shared by all callers. It starts as CHALLENGE, and
 * each of the three named modes has a setter and a check.
 */
package com.jalreto.game.IceFloe;

public final class Mode {
	public final static int CHALLENGE = 0;
	public final static int ARCADE = 1;
	public final static int TIMEATTACK = 2;	
	
	private static int mode = CHALLENGE;

	public static int getMode() {
		return mode;
	}

	/**
	 * Any int is stored without a range check; for a value outside 0..2, all three is-checks
	 * return false.
	 */
	public static void setMode(int newmode) {
		mode = newmode;
	}
	public static void setChallenge() {
		mode = CHALLENGE;
	}
	public static boolean isChallenge() {
		return (mode == CHALLENGE);
	}
	public static void setArcade()
	{
		mode = ARCADE;
	}
	public static boolean isArcade()
	{
		return (mode == ARCADE);
	}
	public static void setTimeAttack()
	{
		mode = TIMEATTACK;
	}
	public static boolean isTimeAttack()
	{
		return (mode == TIMEATTACK);
	}
}
