// Stand-in for ExoPlayer 2.7's com.google.android.exoplayer2.ExoPlayerFactory: builds the
// stand-in SimpleExoPlayer.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

/**
 * Creates players.
 */
public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    /**
     * The track selector is accepted for the caller's sake; the stand-in player renders nothing,
     * so it selects no tracks.
     */
    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        return new SimpleExoPlayer();
    }
}
