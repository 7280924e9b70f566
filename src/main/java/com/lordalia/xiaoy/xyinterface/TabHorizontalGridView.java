/*
 * Horizontal leanback grid for a tab bar. While any tab other than the first is selected, the back
 * key jumps to the first tab; once the first tab is selected, back goes on to normal handling.
 */
package com.lordalia.xiaoy.xyinterface;

import android.content.Context;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.util.AttributeSet;
import android.view.KeyEvent;

/**
 * Tab栏
 */
public class TabHorizontalGridView extends HorizontalGridView {

    public TabHorizontalGridView(Context context) {
        this(context, null);
    }

    public TabHorizontalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabHorizontalGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //在Tab栏按返回键，如果当前选中的不是第一个Tab，就就移动到第一个
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK: {
                    int position = getSelectedPosition();
                    if (position != 0) {
                        // The grid is shown again first in case it was hidden, so the move to the
                        // first tab can be seen.
                        if (getVisibility() != VISIBLE) {
                            setVisibility(VISIBLE);
                        }
                        setSelectedPositionSmooth(0);
                        // Returning true consumes the key-down, so back does not leave the screen;
                        // the matching key-up still reaches super.
                        return true;
                    }
                }
            }
        }
        // Reached for other keys, for key-ups, and for back when the first tab is already
        // selected.
        return super.dispatchKeyEvent(event);
    }


}
