/*
 * A PlayerView subclass that adds only constructors. Each one chains to the three-argument form
 * with null attributes or style 0, so the view behaves as a PlayerView whether inflated or built
 * in code.
 */
package com.lordalia.xiaoy.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The app's ExoPlayer view, used by the player screen and the home header. Remote keys reach it
 * through dispatchKeyEvent, which shows the controller on D-pad keys and handles the media keys.
 */
public class XyPlayerView extends PlayerView {

    public XyPlayerView(Context context) {
        this(context, null);
    }

    public XyPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XyPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
