/*
 * The white anti-aliased paint is handed to a DotSpinnerRenderer that draws in onDraw, and the
 * renderer gets this view in the constructor. The animating flag makes startAnimation run at most
 * once.
 */
package com.lordalia.xiaoy.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading spinner: eight pulsing dots drawn by DotSpinnerRenderer. The dots start pulsing the
 * first time the spinner is shown.
 */
public class LoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ViewRenderer renderer = new DotSpinnerRenderer();
    private boolean animating;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        renderer.setView(this);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // isShown checks this view and all its ancestors, so the start also fires when a hidden
        // parent becomes visible; hiding the view later doesn't stop the animation.
        if (!animating && isShown()) {
            animating = true;
            renderer.startAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        renderer.draw(canvas, paint);
    }
}
