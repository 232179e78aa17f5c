// Stand-in for ExoPlayer 2.7's com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection:
// only its Factory, which DefaultTrackSelector takes.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

/**
 * A selection that adapts to the measured bandwidth. The stand-in selects nothing.
 */
public final class AdaptiveTrackSelection {

    private AdaptiveTrackSelection() {
    }

    public static final class Factory implements TrackSelection.Factory {

        public Factory(DefaultBandwidthMeter bandwidthMeter) {
        }
    }
}
