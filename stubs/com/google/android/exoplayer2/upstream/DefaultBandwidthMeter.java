// Stand-in for ExoPlayer 2.7's com.google.android.exoplayer2.upstream.DefaultBandwidthMeter.
package com.google.android.exoplayer2.upstream;

/**
 * Estimates bandwidth from the data loaded. The stand-in loads nothing, so it measures nothing.
 */
public final class DefaultBandwidthMeter {
}
