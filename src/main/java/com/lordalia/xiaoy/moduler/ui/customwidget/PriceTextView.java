/*
 * Shows text with a line drawn through it, set once at construction so every instance draws struck
 * through and anti-aliased.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Original price of a package, drawn struck through.
 */
public class PriceTextView extends TextView {

    public PriceTextView(Context context) {
        this(context, null);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // OR-ing onto the current flags keeps any paint flags TextView already set.
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
