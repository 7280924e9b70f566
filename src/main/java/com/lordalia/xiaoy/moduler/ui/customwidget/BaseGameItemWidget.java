/*
 * A focusable FrameLayout that hands every focus gain and loss to a FocusEffectHelper bound to
 * this view. Subclasses get the focus effect just by extending it.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

import com.lordalia.xiaoy.revised.utils.FocusEffectHelper;

/**
 * Base of the game cards: a focusable frame that grows a little while focused.
 */
public class BaseGameItemWidget extends FrameLayout {

    private final FocusEffectHelper focusHelper;

    public BaseGameItemWidget(Context context) {
        super(context);
        setFocusable(true);
        // The view is focusable in touch mode too, so it can still take focus while the device is
        // in touch mode.
        setFocusableInTouchMode(true);
        focusHelper = new FocusEffectHelper(this);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // super runs first, so the view's focused state is already updated when the helper reacts.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus) {
            focusHelper.onFocusGained();
        } else {
            focusHelper.onFocusLost();
        }
    }
}
