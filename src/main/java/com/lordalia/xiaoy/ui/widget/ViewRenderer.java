/*
 * Base for renderers that paint into a host view. Subclasses read its size and request redraws
 * through the view given to setView, which must be called first.
 */
package com.lordalia.xiaoy.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public abstract class ViewRenderer {

    private View view;

    public void setView(View view) {
        this.view = view;
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract void startAnimation();

    public int getViewWidth() {
        return view.getWidth();
    }

    public int getViewHeight() {
        return view.getHeight();
    }

    public void invalidateView() {
        // postInvalidate may be called from animator callbacks off the UI thread.
        view.postInvalidate();
    }
}
