/*
 * Builds a row widget with one title and two stacked horizontal grids, each driven by its own
 * recommendation adapter over its own list. Construction inflates the item_type_nine layout into
 * this view, binds the three fields, then attaches adapter1 to the first grid and adapter2 to the
 * second. The two adapter and list pairs share no state.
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
import com.xy51.libcommon.entity.video.VideoBean;

import java.util.ArrayList;
import java.util.List;

public class ViewTypeNine extends ConstraintLayout {

    private RecommendVideoAdapter adapter1;
    private RecommendVideoAdapter adapter2;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.horizontal_grid_view1)
    HorizontalGridView horizontalGridView1;
    @BindView(R.id.horizontal_grid_view2)
    HorizontalGridView horizontalGridView2;

    /**
     * Capacities 4 and 5 are initial allocations only; both lists start empty.
     */
    private List<VideoBean> videos1 = new ArrayList<>(4);
    private List<VideoBean> videos2 = new ArrayList<>(5);

    public ViewTypeNine(Context context) {
        super(context);
        initView(context);
    }

    public ViewTypeNine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ViewTypeNine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_type_nine, this, true);
        ButterKnife.bind(this,inflate);
        // The two adapters differ in their list and in the third constructor argument, 6 versus 7,
        // whose effect lies inside RecommendVideoAdapter.
        adapter1 = new RecommendVideoAdapter(videos1,getContext(),6);
        adapter2 = new RecommendVideoAdapter(videos2,getContext(),7);
        horizontalGridView1.setAdapter(adapter1);
        horizontalGridView2.setAdapter(adapter2);
    }

}
