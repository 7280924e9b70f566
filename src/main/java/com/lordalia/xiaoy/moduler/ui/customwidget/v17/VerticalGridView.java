/*
 * A leanback vertical grid with no added behaviour, giving the app's grids one shared base class.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget.v17;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's vertical grid: leanback's VerticalGridView, the base of VerticalGridViewTv.
 */
public class VerticalGridView extends android.support.v17.leanback.widget.VerticalGridView {

    public VerticalGridView(Context context) {
        this(context, null);
    }

    public VerticalGridView(Context context, AttributeSet attrs) {
        // Each shorter constructor chains to the three-argument one with defaults.
        this(context, attrs, 0);
    }

    public VerticalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
