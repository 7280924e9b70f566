/*
 * Row that shows a group's videos in a horizontal grid from the type_two layout. It builds a fresh
 * adapter on each bind and removes it on clear.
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

public class TypeTwo extends android.support.constraint.ConstraintLayout implements GroupView {


    @BindView(R.id.horizontal_grid_view)
    HorizontalGridView horizontalGridView;


    public TypeTwo(Context context) {
        super(context);
        init(context);
    }

    public TypeTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TypeTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.type_two, this, true);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(RowGroup bean) {
        // Passes 2 where TypeSeven passes 6. Nothing is caught, so a null group, or a failure
        // building the adapter, reaches the caller.
        VideoRowAdapter adapter = new VideoRowAdapter(bean.getVideos(), getContext(), 2);
        horizontalGridView.setAdapter(adapter);
    }

    @Override
    public void clear() {
        // Detaching the adapter empties the grid until the next bind.
        horizontalGridView.setAdapter(null);
    }
}
