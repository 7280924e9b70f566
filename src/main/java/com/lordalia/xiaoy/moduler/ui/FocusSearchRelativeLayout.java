/*
 * Lets a screen override focus navigation inside this layout. focusSearch asks the listener first
 * and falls back to RelativeLayout's normal search only when no listener is set or the listener
 * returns null.
 */
package com.lordalia.xiaoy.moduler.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose listener is asked first where focus goes next; a null answer falls back to
 * the default search.
 */
public class FocusSearchRelativeLayout extends RelativeLayout {

    public interface OnFocusSearchListener {
        View onFocusSearch(View focused, int direction);
    }

    private OnFocusSearchListener focusSearchListener;

    /**
     * Only the two-argument constructor exists, so the layout can't be created in code from a bare
     * Context.
     */
    public FocusSearchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFocusSearchListener(OnFocusSearchListener listener) {
        focusSearchListener = listener;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // The listener gets the currently focused view and the direction constant. Any non-null
        // view it returns is used as the next focus target without further checks.
        if (focusSearchListener != null) {
            View result = focusSearchListener.onFocusSearch(focused, direction);
            if (result != null) {
                return result;
            }
        }
        return super.focusSearch(focused, direction);
    }
}
