// Stand-in for ExoPlayer 2.7's
// com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource: only its Factory,
// which SsMediaSource takes.
package com.google.android.exoplayer2.source.smoothstreaming;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/**
 * Loads SmoothStreaming chunks. The stand-in loads nothing.
 */
public final class DefaultSsChunkSource {

    private DefaultSsChunkSource() {
    }

    public static final class Factory {

        public Factory(DefaultDataSourceFactory dataSourceFactory) {
        }
    }
}
