/*
 * Row that lists a group's videos in a horizontal grid through one adapter created once. The
 * adapter shares the list field, so bind replaces the list's contents in place and notifies the
 * adapter instead of building a new one.
 */
package com.lordalia.xiaoy.xyinterface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.HorizontalGridView;
import com.xy51.libcommon.entity.video.VideoBean;

import java.util.ArrayList;
import java.util.List;

public class TypeMore extends android.support.constraint.ConstraintLayout implements GroupView {


    @BindView(R.id.horizontal_grid_view)
    HorizontalGridView horizontalGridView;

    MoreVideoAdapter adapter;

    public TypeMore(Context context) {
        super(context);
        init(context);
    }

    public TypeMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TypeMore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Field initializers run before the constructor bodies call init, so the list exists when the
     * adapter receives it. The 4 is only the initial capacity.
     */
    List<VideoBean> videos = new ArrayList<>(4);

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.type_seven, this, true);
        ButterKnife.bind(this, view);
        adapter = new MoreVideoAdapter(videos, context);
        horizontalGridView.setAdapter(adapter);
    }

    @Override
    public void bind(RowGroup bean) {
        try {
            // Clearing and refilling the same list keeps the adapter's reference valid.
            videos.clear();
            videos.addAll(bean.getVideos());
            adapter.notifyDataSetChanged();
            // Any exception, such as a null group or video list, is printed, and the list may then
            // stay empty without the adapter being notified.
            adapter.setCategory(bean.getCategory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clear() {

    }
}
