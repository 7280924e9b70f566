/*
 * A vertical LinearLayout that inflates a layout holding a Leanback HorizontalGridView and hands
 * that grid to callers.
 */
package com.kt720.edu.widget;

import android.content.Context;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.kt720.edu.R;

public class HorizontalListView extends LinearLayout {

    private HorizontalGridView gridView;

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.horizontal_listview, this);

        gridView = findViewById(R.id.row_content);
        // Fixed size is off, so the grid may change its own size as its content changes.
        gridView.setHasFixedSize(false);

        setOrientation(VERTICAL);

        // FOCUS_AFTER_DESCENDANTS
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);

    }

    public HorizontalGridView getGridView() {
        return gridView;
    }


}
