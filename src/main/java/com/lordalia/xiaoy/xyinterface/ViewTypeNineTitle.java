/*
 * Titled row: bind writes the group's title and fills the grid below it with a new adapter, and
 * clear removes the adapter. Each constructor first inflates the layout into this view and binds
 * both child fields.
 */
package com.lordalia.xiaoy.xyinterface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.HorizontalGridView;

public class ViewTypeNineTitle extends android.support.constraint.ConstraintLayout implements GroupView {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.horizontal_grid_view1)
    HorizontalGridView horizontalGridView1;


    public ViewTypeNineTitle(Context context) {
        super(context);
        init(context);
    }

    public ViewTypeNineTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewTypeNineTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }



    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_type_nine_title, this, true);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(RowGroup bean) {
        try {
            // The title is set before the adapter is built, so a failure while building the
            // adapter leaves the new title over the old grid contents. Exceptions are printed, not
            // thrown.
            title.setText(bean.getTitle());
            // Passes 6, the same value TypeSeven passes.
            VideoRowAdapter adapter = new VideoRowAdapter(bean.getVideos(), getContext(), 6);
            horizontalGridView1.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clear() {
        // Only the grid is cleared; the title text stays.
        horizontalGridView1.setAdapter(null);
    }
}
