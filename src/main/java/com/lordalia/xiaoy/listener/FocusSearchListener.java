/*
 * Callback receiving the focused view and search direction. It returns the view to focus next.
 */
package com.lordalia.xiaoy.listener;

import android.view.View;

/**
 * Lets a screen pick the next focus of a grid. Returning null keeps the grid's own search.
 */
public interface FocusSearchListener {
    View onFocusSearch(View focused, int direction);
}
