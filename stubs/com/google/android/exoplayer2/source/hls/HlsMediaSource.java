// Stand-in for ExoPlayer 2.7's com.google.android.exoplayer2.source.hls.HlsMediaSource (HLS,
// TYPE_HLS): keeps its Uri.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/**
 * A source for an HLS playlist.
 */
public final class HlsMediaSource implements MediaSource {

    private final Uri uri;

    public HlsMediaSource(Uri manifestUri, DefaultDataSourceFactory dataSourceFactory,
            Handler eventHandler, MediaSourceEventListener eventListener) {
        this.uri = manifestUri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
