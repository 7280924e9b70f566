/*
 * Builds a fixed row widget from the item_type_four layout. Construction inflates the layout into
 * this view, binds the title, image, border and grid fields, and gives the grid a recommendation
 * adapter over this widget's own list. Every constructor runs the same initView, so all fields are
 * ready once any constructor returns.
 */
package com.lordalia.xiaoy.ui.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kt720.edu.R;
import com.lordalia.xiaoy.adapter.RecommendVideoAdapter;
import com.lordalia.xiaoy.moduler.ui.customwidget.BorderFrameLayout;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.HorizontalGridView;
import com.xy51.libcommon.entity.video.VideoBean;

import java.util.ArrayList;
import java.util.List;

public class ViewTypeFour extends ConstraintLayout {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.border)
    BorderFrameLayout border;
    @BindView(R.id.horizontal_grid_view)
    HorizontalGridView horizontalGridView;

    private RecommendVideoAdapter adapter;

    /**
     * Capacity 3 is only the initial allocation; the list starts empty.
     */
    private List<VideoBean> videos = new ArrayList<>(3);

    public ViewTypeFour(Context context) {
        super(context);
        initView(context);
    }

    public ViewTypeFour(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ViewTypeFour(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_type_four, this, true);
        // Binding must come before setAdapter, since horizontalGridView is null until ButterKnife
        // assigns it.
        ButterKnife.bind(this,inflate);
        adapter = new RecommendVideoAdapter(videos,getContext(), 4);
        horizontalGridView.setAdapter(adapter);
    }

}
