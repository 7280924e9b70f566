/*
 * Builds a fixed row widget by inflating its layout into itself, binding the child views with
 * ButterKnife and attaching a recommendation adapter to the horizontal grid. Every constructor
 * goes through initView, so the views and the adapter exist as soon as construction finishes.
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
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.HorizontalGridView;
import com.xy51.libcommon.entity.video.VideoBean;

import java.util.ArrayList;
import java.util.List;

public class ViewTypeEight extends ConstraintLayout {

    private RecommendVideoAdapter adapter;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.count1)
    TextView count1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.count2)
    TextView count2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.count3)
    TextView count3;
    @BindView(R.id.horizontal_grid_view)
    HorizontalGridView horizontalGridView;

    /**
     * Initial capacity 5 only sets the first allocation; the list's size starts at zero.
     */
    private List<VideoBean> videos = new ArrayList<>(5);

    public ViewTypeEight(Context context) {
        super(context);
        initView(context);
    }

    public ViewTypeEight(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ViewTypeEight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setTag("other");
        // With attachToRoot true, the layout's children are added to this view and the call
        // returns this view itself, so inflate is the same object as this.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_type_eight, this, true);
        // ButterKnife.bind finds ViewTypeEight_ViewBinding and fills every @BindView field from
        // the inflated tree; it must run before horizontalGridView is used below.
        ButterKnife.bind(this,inflate);
        adapter = new RecommendVideoAdapter(videos,getContext(), 7);
        horizontalGridView.setAdapter(adapter);
    }

}
