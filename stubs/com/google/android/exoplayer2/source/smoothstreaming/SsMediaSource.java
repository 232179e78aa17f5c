// Stand-in for ExoPlayer 2.7's com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
// (SmoothStreaming, TYPE_SS): keeps its Uri.
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/**
 * A source for a SmoothStreaming manifest.
 */
public final class SsMediaSource implements MediaSource {

    private final Uri uri;

    /**
     * Keeps only the Uri; ExoPlayer's SsMediaSource uses the factories to load the manifest and
     * chunks.
     */
    public SsMediaSource(Uri manifestUri, DefaultDataSourceFactory manifestDataSourceFactory,
            DefaultSsChunkSource.Factory chunkSourceFactory, Handler eventHandler,
            MediaSourceEventListener eventListener) {
        this.uri = manifestUri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
