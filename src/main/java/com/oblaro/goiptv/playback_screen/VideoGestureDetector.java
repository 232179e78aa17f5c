/*
 * Turns touch gestures on the video into player commands. A tap becomes onSingleTap. A drag is
 * classed by its larger axis once it moves past a 60-pixel threshold. Horizontal drags report
 * their direction. Vertical drags report their length as a fraction of screen height, and the
 * screen half they started in, measured against a center found once from the width in the
 * constructor.
 */
package com.oblaro.goiptv.playback_screen;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

public class VideoGestureDetector extends GestureDetector.SimpleOnGestureListener {
    private static final String TAG = VideoGestureDetector.class.getSimpleName();

    private static final int SWIPE_THRESHOLD = 60;
    public static final int SWIPE_LEFT = 1;
    public static final int SWIPE_RIGHT = 2;

    private float deviceCenter;

    private Context context;
    private VideoGestureListener listener;

    public VideoGestureDetector(Context context, VideoGestureListener videoGestureListener) {
        super();
        this.context = context;
        this.listener = videoGestureListener;
        deviceCenter = 0.5f * getDeviceWidth(context);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true lets a caller that passes on the detector's result keep getting the rest
        // of the gesture.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        listener.onSingleTap();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Distances run from the gesture's start point, not the last step. A drag from x 500 to
        // 420 gives x = 80, which is past the threshold, so onHorizontalScroll(false) fires, and
        // it fires again on each later scroll event.
        float x = e1.getRawX() - e2.getRawX();
        float y = e1.getRawY() - e2.getRawY();

        Log.d(TAG, "onScroll: brightness DISTANCE Y = " + distanceY);

        if (Math.abs(x) > Math.abs(y)) {
            if (Math.abs(x) > SWIPE_THRESHOLD) {
                if (x < 0) {
                    listener.onHorizontalScroll(true);
                } else {
                    listener.onHorizontalScroll(false);
                }
            }
        } else {
            if (Math.abs(y) > SWIPE_THRESHOLD) {
                Log.d(TAG, "deltaY->" + y);
                if (e1.getX() < deviceCenter) { //Left screen side
                    // A 192 px upward drag on a 1920 px tall screen gives 0.1, positive because y
                    // is the start minus the current point. A start exactly on the center sends
                    // nothing.
                    listener.onVerticalScroll(y / getDeviceHeight(context), SWIPE_LEFT);
                } else if (e1.getX() > deviceCenter) { //Right screen side
                    listener.onVerticalScroll(y / getDeviceHeight(context), SWIPE_RIGHT);
                }
            }
        }

        return true;
    }

    /**
     * Gets the width of this device in px.
     *
     * @param context is the reference to calling class' context.
     */
    public static int getDeviceWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(metrics);

        return  metrics.widthPixels;
    }

    /**
     * Gets the height of this device in px.
     *
     * @param context is the reference to calling class' context.
     */
    public static int getDeviceHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(metrics);

        return  metrics.heightPixels;
    }
}
