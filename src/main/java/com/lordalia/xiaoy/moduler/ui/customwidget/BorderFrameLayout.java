/*
 * Switches its own background between border_bg and border_bg_transparent. Every instance starts
 * with the transparent one, and showBorder and hideBorder can be called from outside as well as
 * from the frame's own focus changes.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kt720.edu.R;

/**
 * Frame around a card that draws the focus border (border_bg) on showBorder. The transparent
 * border keeps the same nine-patch padding, so the card does not shift when the border shows.
 * When the frame itself is the focusable card, the border follows its focus.
 */
public class BorderFrameLayout extends FrameLayout {

    public BorderFrameLayout(Context context) {
        this(context, null);
    }

    public BorderFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All constructors chain to this one, so every frame starts without the visible border.
        // Because this runs after super applied the XML attributes, it also replaces any
        // background set in XML.
        hideBorder();
    }

    public void showBorder() {
        setBackgroundResource(R.drawable.border_bg);
    }

    public void hideBorder() {
        setBackgroundResource(R.drawable.border_bg_transparent);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Only focus on the frame itself reaches this method; focus moving into a child does not.
        // A frame that wraps a focusable child needs showBorder and hideBorder called from
        // outside.
        if (gainFocus) {
            showBorder();
        } else {
            hideBorder();
        }
    }
}
