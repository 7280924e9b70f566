/*
 * Builds a row widget from the item_type_seven layout with a title, two images, a border frame and
 * a horizontal grid. Each constructor calls initView, which inflates the layout into this view,
 * binds the five fields and attaches a recommendation adapter over this widget's own list to the
 * grid.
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

public class ViewTypeSeven extends ConstraintLayout {

    private RecommendVideoAdapter adapter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.border)
    BorderFrameLayout border;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.horizontal_grid_view)
    HorizontalGridView horizontalGridView;

    /**
     * Capacity 5 is an initial allocation; the list's size starts at zero.
     */
    private List<VideoBean> videos = new ArrayList<>(5);

    public ViewTypeSeven(Context context) {
        super(context);
        initView(context);
    }

    public ViewTypeSeven(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ViewTypeSeven(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_type_seven, this, true);
        // After bind, every @BindView field is non-null, or construction has already thrown for a
        // missing id, so setAdapter below can use the grid.
        ButterKnife.bind(this,inflate);
        adapter = new RecommendVideoAdapter(videos,getContext(), 7);
        horizontalGridView.setAdapter(adapter);
    }

}
