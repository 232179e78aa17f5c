// Stand-in for ExoPlayer 2.7's com.google.android.exoplayer2.upstream.DefaultDataSourceFactory,
// which the media sources take.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * Opens the data behind a media source. The stand-in sources load nothing.
 */
public final class DefaultDataSourceFactory {

    public DefaultDataSourceFactory(Context context, String userAgent, DefaultBandwidthMeter listener) {
    }

    public DefaultDataSourceFactory(Context context, DefaultBandwidthMeter listener,
            DefaultHttpDataSourceFactory baseDataSourceFactory) {
    }
}
