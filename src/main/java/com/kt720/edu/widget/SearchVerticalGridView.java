/*
 * A Leanback vertical grid that records whether the latest key press was D-pad up or down. It
 * turns Back into a jump to a tab view: it reveals a constraint group if hidden, focuses the tab,
 * and scrolls the grid to the top. The tab and group are set from outside, and without a tab Back
 * only scrolls.
 */
package com.kt720.edu.widget;

import android.content.Context;
import android.support.constraint.Group;
import android.support.v17.leanback.widget.VerticalGridView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

public class SearchVerticalGridView extends VerticalGridView {
    private boolean upPressed = false;
    private boolean downPressed = false;
    private View tabView;
    private Group group;

    public SearchVerticalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SearchVerticalGridView(Context context) {
        this(context, null);
    }

    public SearchVerticalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setTabView(View tabView) {
        this.tabView = tabView;
    }

    public void setGroup(Group group) {
        this.group = group;
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Both flags reset on every key-down, so at most one is true and it reflects only the
            // latest press.
            downPressed = false;
            upPressed = false;

            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    downPressed = true;
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    upPressed = true;
                    break;
                case KeyEvent.KEYCODE_BACK:
                    focusTab();
                    // Back is consumed here on key-down, while its key-up still reaches the
                    // superclass.
                    return true;

            }
        }
        return super.dispatchKeyEvent(event);
    }

    public void focusTab() {

        if (tabView != null) {
            if (group != null && group.getVisibility() != View.VISIBLE) {
                group.setVisibility(View.VISIBLE);
            }

            tabView.requestFocus();
        }

        // Runs even when no tab view is set.
        scrollToPosition(0);
    }

}
