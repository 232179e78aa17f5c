// Stand-in for ExoPlayer 2.7's com.google.android.exoplayer2.trackselection.TrackSelectionArray:
// the argument type of EventListener.onTracksChanged.
package com.google.android.exoplayer2.trackselection;

/**
 * The selected tracks per renderer. The stand-in player never reports any.
 */
public final class TrackSelectionArray {
}
