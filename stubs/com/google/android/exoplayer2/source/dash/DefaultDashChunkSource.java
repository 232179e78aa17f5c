// Stand-in for ExoPlayer 2.7's com.google.android.exoplayer2.source.dash.DefaultDashChunkSource:
// only its Factory, which DashMediaSource takes.
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/**
 * Loads DASH chunks. The stand-in loads nothing.
 */
public final class DefaultDashChunkSource {

    private DefaultDashChunkSource() {
    }

    public static final class Factory {

        public Factory(DefaultDataSourceFactory dataSourceFactory) {
        }
    }
}
