/*
 * Callback that reports the focused child view and whether it just gained or lost focus.
 */
package com.lordalia.xiaoy.listener;

import android.view.View;

/**
 * Told when a child of a list gains or loses focus, so the list can follow it.
 */
public interface ChildFocusPositionListener {
    void currentFocusChildItemPosition(View child, boolean hasFocus);
}
