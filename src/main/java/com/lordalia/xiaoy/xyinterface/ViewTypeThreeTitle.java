/*
 * Row view with a title above a horizontal grid, filled from a RowGroup. bind sets the title and
 * gives the grid a new RecommendVideoAdapter over the group's videos with type 3, and clear
 * detaches that adapter. init inflates R.layout.type_three_seconed_title into this view, binds the
 * two fields through ButterKnife, and sets a 3 dp horizontal gap between cells.
 */
package com.lordalia.xiaoy.xyinterface;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kt720.edu.R;
import com.lordalia.xiaoy.adapter.RecommendVideoAdapter;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.HorizontalGridView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ViewTypeThreeTitle extends ConstraintLayout implements GroupView {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.horizontal_grid_view)
    HorizontalGridView horizontalGridView;

    public ViewTypeThreeTitle(Context context) {
        super(context);
        init(context);
    }

    public ViewTypeThreeTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewTypeThreeTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The layout must be inflated and attached to this before binding, because the fields are
        // found inside the inflated tree; all three constructors go through here.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.type_three_seconed_title, this, true));
        horizontalGridView.setHorizontalMargin(AutoSizeUtils.dp2px(context,3));
    }

    @Override
    public void bind(RowGroup data) {
        // Exceptions are printed and not rethrown, so one bad group does not stop the list from
        // binding.
        try {
            title.setText(data.getTitle());
            RecommendVideoAdapter adapter = new RecommendVideoAdapter(data.getVideos(), getContext(),3);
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
