/*
 * Titled row for the first two videos of a category. bind shows the group title and fills a
 * leanback HorizontalGridView with a VideoRowAdapter built with type 624, and clear drops that
 * adapter when the row is recycled. init inflates R.layout.item_type_two_title into this view and
 * binds the fields through ButterKnife; every constructor calls it.
 */
package com.lordalia.xiaoy.xyinterface;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kt720.edu.R;

public class ViewTypeTwoTitle extends ConstraintLayout implements GroupView {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.horizontal_grid_view)
    HorizontalGridView horizontalGridView;

    public ViewTypeTwoTitle(Context context) {
        super(context);
        init(context);
    }

    public ViewTypeTwoTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewTypeTwoTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.item_type_two_title, this, true));
    }

    @Override
    public void bind(RowGroup data) {
        // Exceptions are printed and not rethrown, so one bad group leaves this row partly bound
        // instead of stopping the list.
        try {
            title.setText(data.getTitle());
            // Type 624 makes VideoRowAdapter build a RecommentTypeTwoSecond cell for every video
            // in the group.
            VideoRowAdapter adapter = new VideoRowAdapter(data.getVideos(), getContext(), 624);
            horizontalGridView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clear() {
        horizontalGridView.setAdapter(null);
    }


}
