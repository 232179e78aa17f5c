// Stand-in for ExoPlayer 2.7's com.google.android.exoplayer2.SimpleExoPlayer. It renders nothing
// and loads nothing: it keeps playWhenReady, volume, position and the prepared MediaSource, and
// tells its listeners BUFFERING then READY (posted on the main Looper) when a source is prepared.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Player state without rendering. State changes reach the listeners the way ExoPlayer delivers
 * them: a change of playWhenReady at once, the states reached by preparing later, on the main
 * thread.
 */
public class SimpleExoPlayer implements ExoPlayer {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private float volume = 1f;
    private long position;

    SimpleExoPlayer() {
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    /**
     * Keeps the source and posts BUFFERING, then READY. resetPosition moves the position back to
     * 0; resetState is accepted for the caller's sake.
     */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        if (resetPosition) {
            position = 0;
        }
        postPlaybackState(STATE_BUFFERING);
        postPlaybackState(STATE_READY);
    }

    /**
     * The source given to the last prepare, or null before any.
     */
    public MediaSource getMediaSource() {
        return mediaSource;
    }

    /**
     * A change is reported to the listeners at once, with the current playback state.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            for (EventListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, playbackState);
            }
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public void seekTo(long positionMs) {
        position = positionMs;
    }

    public long getCurrentPosition() {
        return position;
    }

    /**
     * The stand-in plays one source at a time, so the window is always the first.
     */
    public int getCurrentWindowIndex() {
        return 0;
    }

    /**
     * Drops the states still waiting to be reported and reports IDLE. The source is kept, so the
     * player can be prepared again.
     */
    public void stop() {
        mainHandler.removeCallbacksAndMessages(null);
        postPlaybackState(STATE_IDLE);
    }

    /**
     * Drops the states still waiting to be reported and forgets the listeners.
     */
    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
        listeners.clear();
        playbackState = STATE_IDLE;
    }

    private void postPlaybackState(final int state) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                playbackState = state;
                for (EventListener listener : listeners) {
                    listener.onPlayerStateChanged(playWhenReady, state);
                }
            }
        });
    }
}
