// Stand-in for ExoPlayer 2.7's com.google.android.exoplayer2.ExoPlaybackException: the error type
// of EventListener.onPlayerError. The stand-in player never raises it.
package com.google.android.exoplayer2;

/**
 * An error reported by the player.
 */
public final class ExoPlaybackException extends Exception {

    public ExoPlaybackException(String message) {
        super(message);
    }
}
