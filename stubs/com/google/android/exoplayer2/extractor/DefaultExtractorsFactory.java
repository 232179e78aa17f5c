// Stand-in for ExoPlayer 2.7's com.google.android.exoplayer2.extractor.DefaultExtractorsFactory,
// which ExtractorMediaSource takes.
package com.google.android.exoplayer2.extractor;

/**
 * Provides the container format readers. The stand-in reads nothing.
 */
public final class DefaultExtractorsFactory {
}
