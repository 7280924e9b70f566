/*
 * Builds a row widget from the item_type_ten layout: a title above a horizontal grid set to two
 * rows and fed by a HomeVideoAdapter over this widget's own list. Every constructor calls
 * initView, so the grid is configured and has its adapter once construction returns.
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
import com.lordalia.xiaoy.adapter.HomeVideoAdapter;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.HorizontalGridView;
import com.xy51.libcommon.entity.video.VideoBean;

import java.util.ArrayList;
import java.util.List;

public class ViewTypeTen extends ConstraintLayout {

    /**
     * A default-capacity list, empty at construction.
     */
    private List<VideoBean> videos = new ArrayList<>();
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.horizontal_grid_view)
    HorizontalGridView horizontalGridView;
    /**
     * This field is package-private, unlike the private list, so other classes in this package can
     * reach the adapter directly.
     */
    HomeVideoAdapter adapter;

    public ViewTypeTen(Context context) {
        super(context);
        initView(context);
    }

    public ViewTypeTen(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ViewTypeTen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_type_ten, this, true);
        ButterKnife.bind(this, inflate);
        horizontalGridView.setNumRows(2);
        adapter = new HomeVideoAdapter(videos,getContext());
        horizontalGridView.setAdapter(adapter);
    }


}
