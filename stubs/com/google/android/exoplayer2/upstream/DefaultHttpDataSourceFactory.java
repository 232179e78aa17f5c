// Stand-in for ExoPlayer 2.7's com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory,
// which DefaultDataSourceFactory takes.
package com.google.android.exoplayer2.upstream;

/**
 * Opens HTTP data. The stand-in sources load nothing.
 */
public final class DefaultHttpDataSourceFactory {

    public DefaultHttpDataSourceFactory(String userAgent, DefaultBandwidthMeter listener) {
    }
}
