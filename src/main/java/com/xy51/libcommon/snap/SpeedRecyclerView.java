/*
 * A RecyclerView that limits fling speed: before each fling reaches the superclass, both axis
 * velocities are clamped to at most 8000 in either direction.
 */
package com.xy51.libcommon.snap;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SpeedRecyclerView extends RecyclerView {
    private static final int MAX_FLING_VELOCITY = 8000;

    public SpeedRecyclerView(Context context) {
        super(context);
    }

    public SpeedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling(clampVelocity(velocityX), clampVelocity(velocityY));
    }

    /**
     * Keeps the sign and limits the size: 12000 becomes 8000, -9000 becomes -8000, 500 stays 500,
     * and 0 takes the max branch and stays 0.
     */
    private int clampVelocity(int velocity) {
        return velocity > 0 ? Math.min(velocity, MAX_FLING_VELOCITY) : Math.max(velocity, -MAX_FLING_VELOCITY);
    }

}
