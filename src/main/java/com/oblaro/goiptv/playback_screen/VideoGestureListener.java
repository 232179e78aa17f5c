/*
 * Callbacks through which VideoGestureDetector reports taps and drags.
 */
package com.oblaro.goiptv.playback_screen;

public interface VideoGestureListener {
    void onHorizontalScroll(boolean right);

    void onVerticalScroll(float coef, int screenSide);

    void onSingleTap();
}
