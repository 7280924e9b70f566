/*
 * Adds a pluggable focus override to the vertical grid, consulted on every focus search before
 * leanback's own.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget.v17;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lordalia.xiaoy.listener.FocusSearchListener;

/**
 * Vertical grid of the home tab: the screen's focus-search listener picks the next focus first;
 * null leaves the grid's own search.
 */
public class VerticalGridViewTv extends VerticalGridView {

    /**
     * Optional; null leaves focus search unchanged.
     */
    private FocusSearchListener focusSearchListener;

    public VerticalGridViewTv(Context context) {
        this(context, null);
    }

    public VerticalGridViewTv(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalGridViewTv(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnFocusSearchListener(FocusSearchListener listener) {
        this.focusSearchListener = listener;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // The listener sees the focused view and the direction; a null answer, or no listener,
        // falls back to the grid's search.
        if (focusSearchListener != null) {
            View next = focusSearchListener.onFocusSearch(focused, direction);
            if (next != null) {
                return next;
            }
        }
        return super.focusSearch(focused, direction);
    }
}
