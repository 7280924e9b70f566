/*
 * A FrameLayout that lets outside code steer focus through two optional listeners. The search
 * listener may pick the next focus target; when it returns null, the normal search runs. The
 * child-focus listener replaces the default descendant focus request and is told about each child
 * focus change.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class BrowseFrameLayout extends FrameLayout {

    /**
     * Returning null defers to the default search; any other view becomes the next focus target.
     */
    public interface OnFocusSearchListener {
        View onFocusSearch(View focused, int direction);
    }

    public interface OnChildFocusListener {
        boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect);
        void onChildFocusChanged(View child, View focused);
    }

    private OnFocusSearchListener focusSearchListener;
    private OnChildFocusListener childFocusListener;

    public BrowseFrameLayout(Context context) {
        this(context, null);
    }

    public BrowseFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrowseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnFocusSearchListener(OnFocusSearchListener listener) {
        focusSearchListener = listener;
    }

    public OnFocusSearchListener getOnFocusSearchListener() {
        return focusSearchListener;
    }

    public void setOnChildFocusListener(OnChildFocusListener listener) {
        childFocusListener = listener;
    }

    public OnChildFocusListener getOnChildFocusListener() {
        return childFocusListener;
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        // When a listener is set, its answer fully replaces the default and the super call is not
        // made.
        if (childFocusListener != null) {
            return childFocusListener.onRequestFocusInDescendants(direction, previouslyFocusedRect);
        } else {
            return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
        }
    }

    @Override
    public View focusSearch(View focused, int direction) {
        if (focusSearchListener != null) {
            View result = focusSearchListener.onFocusSearch(focused, direction);
            // A null result means no choice, so the usual parent search runs.
            if (result != null) {
                return result;
            }
        }

        return super.focusSearch(focused, direction);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // The listener is told only after the parent has recorded the new focused child.
        super.requestChildFocus(child, focused);
        if (childFocusListener != null) {
            childFocusListener.onChildFocusChanged(child, focused);
        }
    }
}
