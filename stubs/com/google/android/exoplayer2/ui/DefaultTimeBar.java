// Stand-in for ExoPlayer 2.7's com.google.android.exoplayer2.ui.DefaultTimeBar: a plain View (it
// takes no custom attributes), so the control layout can hold it.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The position bar of the controls. The stand-in player has no timeline, so it draws nothing.
 */
public class DefaultTimeBar extends View {

    public DefaultTimeBar(Context context) {
        super(context);
    }

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
