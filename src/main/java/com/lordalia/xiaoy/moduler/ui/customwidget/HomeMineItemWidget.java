/*
 * A focusable TextView that shows a GameItem's name. It reports each focus gain or loss, with
 * itself as the view, to an optional ChildFocusPositionListener.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.widget.TextView;

import com.lordalia.xiaoy.listener.ChildFocusPositionListener;
import com.xy51.libcommon.entity.mine.GameItem;

/**
 * A game card of the Mine tab; tells its list when it gains or loses focus.
 */
public class HomeMineItemWidget extends TextView {
    private ChildFocusPositionListener childFocusPositionListener;

    public HomeMineItemWidget(Context context) {
        super(context);
        setFocusable(true);
        // The listener is looked up on every change, so it can be set after construction.
        setOnFocusChangeListener((v, hasFocus) -> {
            if (childFocusPositionListener != null) {
                childFocusPositionListener.currentFocusChildItemPosition(this, hasFocus);
            }
        });
    }

    public void setChildFocusPositionListener(ChildFocusPositionListener listener) {
        childFocusPositionListener = listener;
    }

    public void setGameItem(GameItem item) {
        // Only the name is shown, and a null item throws NullPointerException.
        setText(item.getName());
    }
}
