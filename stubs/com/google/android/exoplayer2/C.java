// Stand-in for ExoPlayer 2.7's com.google.android.exoplayer2.C: only the content-type constants
// the app switches on, with ExoPlayer's values.
package com.google.android.exoplayer2;

/**
 * Constants shared by the player classes.
 */
public final class C {

    /**
     * Content types returned by Util.inferContentType.
     */
    public static final int TYPE_DASH = 0;
    public static final int TYPE_SS = 1;
    public static final int TYPE_HLS = 2;
    public static final int TYPE_OTHER = 3;

    private C() {
    }
}
