// Stand-in for ExoPlayer 2.7's com.google.android.exoplayer2.trackselection.TrackSelector: the
// type ExoPlayerFactory.newSimpleInstance takes.
package com.google.android.exoplayer2.trackselection;

/**
 * Chooses the tracks a player renders. The stand-in player renders nothing.
 */
public abstract class TrackSelector {
}
