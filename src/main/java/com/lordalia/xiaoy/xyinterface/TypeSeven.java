/*
 * Row that shows a group's videos in a horizontal grid. It creates a new adapter on every bind and
 * drops it on clear. Each constructor inflates the layout into this view, so the grid field is set
 * before bind can be called.
 */
package com.lordalia.xiaoy.xyinterface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.HorizontalGridView;

public class TypeSeven extends android.support.constraint.ConstraintLayout implements GroupView {


    @BindView(R.id.horizontal_grid_view)
    HorizontalGridView horizontalGridView;


    public TypeSeven(Context context) {
        super(context);
        init(context);
    }

    public TypeSeven(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TypeSeven(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }



    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.type_seven, this, true);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(RowGroup bean) {
        try {
            // A fresh adapter on each bind replaces any earlier one; 6 is passed here where
            // TypeTwo passes 2. Exceptions, such as a null group, are printed and leave the grid
            // as it was.
            VideoRowAdapter adapter = new VideoRowAdapter(bean.getVideos(), getContext(), 6);
            horizontalGridView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clear() {
        // Detaching the adapter empties the grid until the next bind.
        horizontalGridView.setAdapter(null);
    }
}
