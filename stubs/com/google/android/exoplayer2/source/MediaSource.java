// Stand-in for ExoPlayer 2.7's com.google.android.exoplayer2.source.MediaSource. The stand-in
// sources load nothing; each keeps the Uri it was built for (getUri is a stand-in addition).
package com.google.android.exoplayer2.source;

import android.net.Uri;

/**
 * Media that a SimpleExoPlayer can be prepared with.
 */
public interface MediaSource {

    Uri getUri();
}
