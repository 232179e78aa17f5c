// Stand-in for ExoPlayer 2.7's com.google.android.exoplayer2.source.MediaSourceEventListener: the
// type of the event listener argument of the media source constructors (the app passes null).
package com.google.android.exoplayer2.source;

/**
 * Receives loading events of a media source. The stand-in sources load nothing and report nothing.
 */
public interface MediaSourceEventListener {
}
