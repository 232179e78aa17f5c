/*
 * Gives each bindable variable or property name a distinct small integer id, numbered
 * consecutively from zero, so binding code can refer to it by number instead of by name.
 */
package com.oblaro.goiptv;

public class BR {
  /**
   * Id zero stands for all properties at once rather than any single one, which is why the named
   * ids start at one.
   */
  public static final int _all = 0;

  public static final int epgChannel = 1;

  public static final int item = 2;

  public static final int onEmailUsClick = 3;

  public static final int infoListener = 4;

  public static final int openPlaylistListener = 5;

  public static final int backClick = 6;

  public static final int epgEvent = 7;

  public static final int epgListener = 8;

  public static final int title = 9;

  public static final int playPauseClick = 10;

  public static final int click = 11;

  public static final int epgItem = 12;

  public static final int closePlaylistListener = 13;

  public static final int streamDetailsClick = 14;

  public static final int seekBarListener = 15;

  public static final int volumeSeekListener = 16;

  public static final int subTitle = 17;

  public static final int playlist = 18;

  public static final int forwardClick = 19;

  public static final int didTapHeartButton = 20;

  public static final int lockControlsListener = 21;

  public static final int refreshClick = 22;

  /**
   * This is the highest id, so a new entry would take 24 to keep the numbering consecutive and
   * unique.
   */
  public static final int didTapPlayButton = 23;
}
