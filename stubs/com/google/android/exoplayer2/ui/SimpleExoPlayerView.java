// Stand-in for ExoPlayer 2.7's com.google.android.exoplayer2.ui.SimpleExoPlayerView: a
// FrameLayout holding the app's controls (R.layout.ui_exo_player_control, inflated in the
// constructor, so findViewById on this view reaches them). It takes no custom attributes.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.oblaro.goiptv.R;

/**
 * Shows the controls over the (not rendered) video. A touch-down toggles them while the
 * controller is in use; with setUseController(false) they stay hidden.
 */
public class SimpleExoPlayerView extends FrameLayout {

    private final View controller;
    private SimpleExoPlayer player;
    private boolean useController = true;

    public SimpleExoPlayerView(Context context) {
        this(context, null);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        controller = LayoutInflater.from(context).inflate(R.layout.ui_exo_player_control, this, false);
        addView(controller);
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    /**
     * false hides the controls and keeps showController and touches from showing them; true
     * shows them again.
     */
    public void setUseController(boolean useController) {
        this.useController = useController;
        if (useController) {
            controller.setVisibility(VISIBLE);
        } else {
            hideController();
        }
    }

    /**
     * Shows the controls, unless the controller is not in use.
     */
    public void showController() {
        if (useController) {
            controller.setVisibility(VISIBLE);
        }
    }

    public void hideController() {
        controller.setVisibility(GONE);
    }

    /**
     * A touch-down toggles the controls when the controller is in use and a player is set.
     * Other events, and events while the controller is not in use, are not consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!useController || player == null || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (controller.getVisibility() == VISIBLE) {
            hideController();
        } else {
            showController();
        }
        return true;
    }
}
