// Stand-in for ExoPlayer 2.7's com.google.android.exoplayer2.source.TrackGroupArray: the argument
// type of EventListener.onTracksChanged.
package com.google.android.exoplayer2.source;

/**
 * The tracks a source exposes. The stand-in player never reports any.
 */
public final class TrackGroupArray {
}
