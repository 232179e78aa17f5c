// Stand-in for ExoPlayer 2.7's com.google.android.exoplayer2.Timeline: the argument type of
// EventListener.onTimelineChanged.
package com.google.android.exoplayer2;

/**
 * The structure of the media being played. The stand-in player never reports one.
 */
public abstract class Timeline {
}
