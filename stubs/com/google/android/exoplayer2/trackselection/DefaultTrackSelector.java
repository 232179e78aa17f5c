// Stand-in for ExoPlayer 2.7's com.google.android.exoplayer2.trackselection.DefaultTrackSelector.
package com.google.android.exoplayer2.trackselection;

/**
 * The track selector the app hands to ExoPlayerFactory. The stand-in selects nothing.
 */
public class DefaultTrackSelector extends TrackSelector {

    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
    }
}
