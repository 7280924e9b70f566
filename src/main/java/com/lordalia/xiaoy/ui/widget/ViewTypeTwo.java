/*
 * A row widget that inflates item_type_two into itself, binds its title and horizontal grid, and
 * shows one RowGroup. bind sets the title and installs a new RecommendVideoAdapter built with the
 * value 2, and clear detaches it. Each constructor goes through initView, so the layout and the
 * 3dp grid margin are set up the same way every time.
 */
package com.lordalia.xiaoy.ui.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kt720.edu.R;
import com.lordalia.xiaoy.adapter.RecommendVideoAdapter;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.HorizontalGridView;
import com.lordalia.xiaoy.xyinterface.GroupView;
import com.lordalia.xiaoy.xyinterface.RowGroup;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ViewTypeTwo extends ConstraintLayout implements GroupView {
    @BindView(R.id.horizontal_grid_view)
    HorizontalGridView horizontalGridView;
    @BindView(R.id.title)
    TextView title;

    public ViewTypeTwo(Context context) {
        super(context);
        initView(context);
    }

    public ViewTypeTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ViewTypeTwo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_type_two, this, true);
        // ButterKnife must run first, because horizontalGridView is null until it is bound and the
        // margin call would fail.
        ButterKnife.bind(this, rootView);
        horizontalGridView.setHorizontalMargin(AutoSizeUtils.dp2px(context, 3));
    }

    @Override
    public void bind(RowGroup rowGroup) {
        // Exceptions are only printed. One thrown while building or setting the adapter leaves the
        // new title next to the grid's old adapter.
        try {
            title.setText(rowGroup.getTitle());
            RecommendVideoAdapter videoAdapter = new RecommendVideoAdapter(rowGroup.getVideos(), getContext(), 2);
            horizontalGridView.setAdapter(videoAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clear() {
        horizontalGridView.setAdapter(null);
    }

}
