/*
 * Builds a row widget from the item_type_six layout, holding a title, two image tiles each in its
 * own border frame, and a horizontal grid. All three constructors run initView, which inflates the
 * layout into this view, binds the six fields and gives the grid a recommendation adapter over
 * this widget's own list.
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

public class ViewTypeSix extends ConstraintLayout {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.border)
    BorderFrameLayout border;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.border1)
    BorderFrameLayout border1;
    @BindView(R.id.horizontal_grid_view)
    HorizontalGridView horizontalGridView;

    private RecommendVideoAdapter adapter;

    /**
     * Capacity 4 only sizes the backing array; the list holds no videos at the start.
     */
    private List<VideoBean> videos = new ArrayList<>(4);

    public ViewTypeSix(Context context) {
        super(context);
        initView(context);
    }

    public ViewTypeSix(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ViewTypeSix(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this with attachToRoot true adds the layout's children to this view directly and
        // returns this view, so inflate and this are the same object.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_type_six, this, true);
        ButterKnife.bind(this,inflate);
        adapter = new RecommendVideoAdapter(videos,getContext(), 6);
        horizontalGridView.setAdapter(adapter);
    }

}
