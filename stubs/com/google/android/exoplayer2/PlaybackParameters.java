// Stand-in for ExoPlayer 2.7's com.google.android.exoplayer2.PlaybackParameters: the argument type
// of EventListener.onPlaybackParametersChanged.
package com.google.android.exoplayer2;

/**
 * Speed and pitch of playback. The stand-in player never changes them.
 */
public final class PlaybackParameters {
}
