/*
 * Gives each game resource a numeric id and records where its bytes sit in one packed sequence.
 * The id is an index into the two parallel arrays OFFSETS and SIZES. OFFSETS[id] is the start
 * position and SIZES[id] is the length. The entries lie back to back: entry 0 spans 0 to 2257, and
 * entry 1 starts at 2257. Prefixes group the ids by kind: GFX for images, MUS and SFX for audio,
 * plus one LOG and one RAW entry.
 */
package com.jalreto.game.IceFloe;

/**
 * Holds only constants and is final, so it is never subclassed. Any id added here needs a matching
 * position in both OFFSETS and SIZES, or every later lookup reads the wrong span.
 */
public final class K {
  /**
   * The ids are not assigned in declaration order. For example, GFX_BACKTUTO is 2 but is declared
   * after entries numbered 10 to 14. Read the value, not the position, when matching an id to its
   * array slot.
   */
  public static final byte GFX_ARROW = 0;
  public static final byte GFX_BACKEFFECT = 1;
  /**
   * The background ids 10 to 14 continue the count after GFX_ROC_01, which is 9. They do not
   * follow the two entries declared before them.
   */
  public static final byte GFX_BACKGROUNDS_BG3 = 10;
  public static final byte GFX_BACKGROUNDS_GLACE_10 = 11;
  public static final byte GFX_BACKGROUNDS_GLACE_11 = 12;
  public static final byte GFX_BACKGROUNDS_GLACE_12 = 13;
  public static final byte GFX_BACKGROUNDS_GLACE_13 = 14;
  public static final byte GFX_BACKTUTO = 2;
  /**
   * In this run, B10 to B12 come right after B1 (15 to 18) and B2 follows at 19. Treat each suffix
   * as an opaque label rather than a count.
   */
  public static final byte GFX_BLOCS_B1 = 15;
  public static final byte GFX_BLOCS_B10 = 16;
  public static final byte GFX_BLOCS_B11 = 17;
  public static final byte GFX_BLOCS_B12 = 18;
  public static final byte GFX_BLOCS_B2 = 19;
  public static final byte GFX_BLOCS_B3 = 20;
  public static final byte GFX_BLOCS_B4 = 21;
  public static final byte GFX_BLOCS_B5 = 22;
  public static final byte GFX_BLOCS_B6 = 23;
  public static final byte GFX_BLOCS_B7 = 24;
  public static final byte GFX_BLOCS_B8 = 25;
  public static final byte GFX_BLOCS_B9 = 26;
  public static final byte GFX_CARRE = 3;
  public static final byte GFX_CARRE2 = 4;
  /**
   * GFX_CARRE3OLD (5) sits before GFX_CARRE3 (6) in the arrays even though it is declared after
   * it.
   */
  public static final byte GFX_CARRE3 = 6;
  public static final byte GFX_CARRE3OLD = 5;
  public static final byte GFX_FLOCON = 7;
  public static final byte GFX_HAND = 8;
  public static final byte GFX_MENU_ACHIEVEMENT = 27;
  public static final byte GFX_MENU_APP_DAY_OFF = 28;
  public static final byte GFX_MENU_ARROW1 = 29;
  public static final byte GFX_MENU_ARROW1_OFF = 30;
  public static final byte GFX_MENU_ARROW2 = 31;
  public static final byte GFX_MENU_ARROW2_OFF = 32;
  public static final byte GFX_MENU_BACK = 33;
  public static final byte GFX_MENU_BACKGROUND = 34;
  public static final byte GFX_MENU_BACK_OFF = 35;
  public static final byte GFX_MENU_BOUTONOFF = 36;
  public static final byte GFX_MENU_BOUTONON = 37;
  public static final byte GFX_MENU_BTNHINT = 38;
  public static final byte GFX_MENU_BTNHINT_ON = 39;
  /**
   * As with CARRE3, the "ON" variant takes the lower id (40) and the plain one takes 41.
   */
  public static final byte GFX_MENU_CASEOPTION = 41;
  public static final byte GFX_MENU_CASEOPTIONON = 40;
  public static final byte GFX_MENU_FACEBOOKBLUE = 42;
  public static final byte GFX_MENU_LOGO = 43;
  public static final byte GFX_MENU_LOGO_TITRE = 44;
  public static final byte GFX_MENU_SETTINGS = 45;
  public static final byte GFX_MENU_SHARE = 46;
  public static final byte GFX_MENU_STAR1 = 47;
  public static final byte GFX_MENU_STAR2 = 48;
  public static final byte GFX_MENU_VGN_LEVEL_FINISHED = 49;
  public static final byte GFX_MENU_VGN_LEVEL_LOCKED = 50;
  public static final byte GFX_MENU_VGN_LEVEL_UNLOCKED = 51;
  public static final byte GFX_OBSTACLES_BALEINE_BALEINE_01 = 52;
  public static final byte GFX_OBSTACLES_BALEINE_BALEINE_02 = 53;
  public static final byte GFX_OBSTACLES_BALEINE_BALEINE_03 = 54;
  public static final byte GFX_OBSTACLES_INOUIT_INOUIT_01 = 55;
  public static final byte GFX_OBSTACLES_INOUIT_INOUIT_02 = 56;
  public static final byte GFX_OBSTACLES_INOUIT_INOUIT_03 = 57;
  public static final byte GFX_OBSTACLES_OTARIE_OTARIE_01 = 58;
  public static final byte GFX_OBSTACLES_OTARIE_OTARIE_02 = 59;
  public static final byte GFX_OBSTACLES_OTARIE_OTARIE_03 = 60;
  public static final byte GFX_OBSTACLES_OURS_OURS_01 = 61;
  public static final byte GFX_OBSTACLES_OURS_OURS_02 = 62;
  public static final byte GFX_OBSTACLES_OURS_OURS_03 = 63;
  public static final byte GFX_OBSTACLES_PINGOUIN_OMBRE = 64;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN01 = 65;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN02 = 66;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN03 = 67;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN04 = 68;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN05 = 69;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN06 = 70;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN07 = 71;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN08 = 72;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN09 = 73;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN10 = 74;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN11 = 75;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN12 = 76;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN13 = 77;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN14 = 78;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN15 = 79;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN16 = 80;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN17 = 81;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN18 = 82;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN19 = 83;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN20 = 84;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN21 = 85;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN22 = 86;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN23 = 87;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN24 = 88;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN25 = 89;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN26 = 90;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN27 = 91;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN28 = 92;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN30 = 93;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN31 = 94;
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN32 = 95;
  /**
   * This entry is numbered 96, after PINGOUIN32 (95). Code that steps through the frames by id
   * gets frame 29 last, not between 28 and 30.
   */
  public static final byte GFX_OBSTACLES_PINGOUIN_PINGOUIN_29 = 96;
  public static final byte GFX_OBSTACLES_SNOWMAN_BONHOMME_01 = 97;
  public static final byte GFX_OBSTACLES_SNOWMAN_BONHOMME_02 = 98;
  public static final byte GFX_OBSTACLES_SNOWMAN_BONHOMME_03 = 99;
  /**
   * The fish frames run from 100 to 115 as two consecutive runs of eight. Small per-frame sizes
   * (about 450 bytes for the second run) put them among the smallest entries.
   */
  public static final byte GFX_POISSON_FISH1_FISH010002 = 100;
  public static final byte GFX_POISSON_FISH1_FISH010003 = 101;
  public static final byte GFX_POISSON_FISH1_FISH010004 = 102;
  public static final byte GFX_POISSON_FISH1_FISH010005 = 103;
  public static final byte GFX_POISSON_FISH1_FISH010006 = 104;
  public static final byte GFX_POISSON_FISH1_FISH010007 = 105;
  public static final byte GFX_POISSON_FISH1_FISH010008 = 106;
  public static final byte GFX_POISSON_FISH1_FISH010009 = 107;
  public static final byte GFX_POISSON_FISH2_SPARKY0002 = 108;
  public static final byte GFX_POISSON_FISH2_SPARKY0003 = 109;
  public static final byte GFX_POISSON_FISH2_SPARKY0004 = 110;
  public static final byte GFX_POISSON_FISH2_SPARKY0005 = 111;
  public static final byte GFX_POISSON_FISH2_SPARKY0006 = 112;
  public static final byte GFX_POISSON_FISH2_SPARKY0007 = 113;
  public static final byte GFX_POISSON_FISH2_SPARKY0008 = 114;
  public static final byte GFX_POISSON_FISH2_SPARKY0009 = 115;
  /**
   * GFX_ROC_01 is id 9, so it fills the gap between GFX_HAND (8) and the backgrounds starting at
   * 10.
   */
  public static final byte GFX_ROC_01 = 9;
  /**
   * The splash frames occupy ids 116 to 122 and are the last image entries.
   */
  public static final byte GFX_SPLASH_SPLASH_00 = 116;
  public static final byte GFX_SPLASH_SPLASH_01 = 117;
  public static final byte GFX_SPLASH_SPLASH_02 = 118;
  public static final byte GFX_SPLASH_SPLASH_03 = 119;
  public static final byte GFX_SPLASH_SPLASH_04 = 120;
  public static final byte GFX_SPLASH_SPLASH_05 = 121;
  public static final byte GFX_SPLASH_SPLASH_06 = 122;
  /**
   * Entry 123 starts at 698771 with length 2051. It ends at 700822, where MUS_INGAME begins.
   */
  public static final byte LOG_CHANGELOG = 123;
  /**
   * This is the largest entry: 882488 bytes from offset 700822, ending at 1583310, where MUS_MENU
   * starts.
   */
  public static final byte MUS_INGAME = 124;
  public static final byte MUS_MENU = 125;
  /**
   * RAW_DATA spans 508169 bytes from 1840311 to 2348480.
   */
  public static final byte RAW_DATA = 126;
  /**
   * 127 is the highest value a signed Java byte can hold. This is the last id declared as byte.
   */
  public static final byte SFX_SNDCLICK = 127;
  /**
   * From 128 upward the ids are declared as short, because 128 to 132 overflow a signed byte.
   * Storing them in a byte would wrap them to negative numbers and break array indexing.
   */
  public static final short SFX_SNDFADEIN = 128;
  public static final short SFX_SNDFADEOUT = 129;
  public static final short SFX_SNDMOVE = 130;
  public static final short SFX_SNDSINK = 131;
  /**
   * SFX_SNDWIN, at id 132, is the final entry. Its span runs from 2406206 for 20538 bytes, so the
   * packed data ends at 2426744.
   */
  public static final short SFX_SNDWIN = 132;
  /**
   * Each value is where the matching id's bytes begin. For example, entry 2 starts at 28075, which
   * is 2257 + 25818, the end of entries 0 and 1. The array is mutable, since final fixes only the
   * reference.
   */
  public static final int[] OFFSETS = new int[] { 0, 2257, 28075, 41647, 41917, 42000, 42161, 42278, 46267, 64590, 67326, 84469, 92943, 99869, 109426, 116328, 120985, 126097, 131599, 136034, 140450, 145428, 150609, 155599, 160577, 164793, 175404, 180910, 193342, 202622, 203344, 203974, 204676, 205307, 209605, 229075, 233840, 237022, 240082, 245062, 249862, 253621, 254457, 264762, 325256, 335178, 347125, 358894, 362521, 365960, 376316, 392008, 405997, 414386, 422944, 431445, 441958, 452392, 462659, 467747, 472790, 477790, 486347, 494980, 503965, 506162, 507852, 511858, 513738, 517974, 520238, 524741, 526958, 531126, 535356, 537717, 540400, 542990, 545536, 548159, 550830, 553407, 556013, 558717, 563209, 567501, 569640, 571751, 575729, 578991, 582681, 587251, 591707, 595914, 600145, 604638, 608921, 621682, 631925, 642380, 653078, 653524, 653970, 654411, 654873, 655331, 655791, 656261, 656719, 657174, 657627, 658072, 658522, 658971, 659426, 659886, 660344, 666897, 672170, 677966, 683113, 688209, 693095, 698771, 700822, 1583310, 1840311, 2348480, 2353946, 2368044, 2382129, 2389738, 2406206 };
  /**
   * Each value is the byte length for the id at the same index. For example, OFFSETS[121] +
   * SIZES[121] = 693095 + 5676 = 698771, which is OFFSETS[123].
   */
  public static final int[] SIZES = new int[] { 2257, 25818, 13572, 270, 83, 161, 117, 3989, 18323, 2736, 17143, 8474, 6926, 9557, 6902, 4657, 5112, 5502, 4435, 4416, 4978, 5181, 4990, 4978, 4216, 10611, 5506, 12432, 9280, 722, 630, 702, 631, 4298, 19470, 4765, 3182, 3060, 4980, 4800, 3759, 836, 10305, 60494, 9922, 11947, 11769, 3627, 3439, 10356, 15692, 13989, 8389, 8558, 8501, 10513, 10434, 10267, 5088, 5043, 5000, 8557, 8633, 8985, 2197, 1690, 4006, 1880, 4236, 2264, 4503, 2217, 4168, 4230, 2361, 2683, 2590, 2546, 2623, 2671, 2577, 2606, 2704, 4492, 4292, 2139, 2111, 3978, 3262, 3690, 4570, 4456, 4207, 4231, 4493, 4283, 12761, 10243, 10455, 10698, 446, 446, 441, 462, 458, 460, 470, 458, 455, 453, 445, 450, 449, 455, 460, 458, 6553, 5273, 5796, 5147, 5096, 4886, 5676, 2051, 882488, 257001, 508169, 5466, 14098, 14085, 7609, 16468, 20538 };
}
