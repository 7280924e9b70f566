/*
 * Extends the leanback horizontal grid with two checks that focusSearch makes before the grid's
 * own search: first a listener's choice, then a left-edge stop.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget.v17;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lordalia.xiaoy.listener.FocusSearchListener;

/**
 * Leanback's HorizontalGridView with two focus rules for the screens: a listener may pick the
 * next focus, and with handLastLeftKey set, LEFT on the first item keeps the focus in the row.
 */
public class HorizontalGridView extends android.support.v17.leanback.widget.HorizontalGridView {

    private FocusSearchListener focusSearchListener;
    /**
     * Off by default, so LEFT behaves as it does in leanback.
     */
    private boolean handLastLeftKey;

    public HorizontalGridView(Context context) {
        this(context, null);
    }

    public HorizontalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnFocusSearchListener(FocusSearchListener listener) {
        this.focusSearchListener = listener;
    }

    public void setHandLastLeftKey(boolean handLastLeftKey) {
        this.handLastLeftKey = handLastLeftKey;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // Order matters: a non-null view from the listener wins even over the left-edge stop, and
        // null falls through.
        if (focusSearchListener != null) {
            View next = focusSearchListener.onFocusSearch(focused, direction);
            if (next != null) {
                return next;
            }
        }
        if (handLastLeftKey && direction == FOCUS_LEFT && focused != null) {
            View item = findContainingItemView(focused);
            // The item at adapter position 0 returns the focused view itself, so focus stays put.
            // Items elsewhere, and views not inside an item, go on to the normal search.
            if (item != null && getChildAdapterPosition(item) == 0) {
                return focused;
            }
        }
        return super.focusSearch(focused, direction);
    }
}
