// Stand-in for ExoPlayer 2.7's com.google.android.exoplayer2.source.dash.DashMediaSource (DASH,
// TYPE_DASH): keeps its Uri.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/**
 * A source for a DASH manifest.
 */
public final class DashMediaSource implements MediaSource {

    private final Uri uri;

    /**
     * Keeps only the Uri; ExoPlayer's DashMediaSource uses the factories to load manifest and
     * chunks.
     */
    public DashMediaSource(Uri manifestUri, DefaultDataSourceFactory manifestDataSourceFactory,
            DefaultDashChunkSource.Factory chunkSourceFactory, Handler eventHandler,
            MediaSourceEventListener eventListener) {
        this.uri = manifestUri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
