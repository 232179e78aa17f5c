// Stand-in for ExoPlayer 2.7's com.google.android.exoplayer2.trackselection.TrackSelection: only
// the Factory type DefaultTrackSelector takes.
package com.google.android.exoplayer2.trackselection;

/**
 * A selection of tracks. The stand-in player selects none.
 */
public interface TrackSelection {

    interface Factory {
    }
}
