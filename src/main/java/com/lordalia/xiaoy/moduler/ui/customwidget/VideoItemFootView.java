/*
 * Provides the footer cell of a video category row and shows the category's video count. On click,
 * it hands the bound category to an optional listener and records a "video_more_click" event with
 * the category name. Focus swaps the text colours and the icon between a focused look and a
 * default look. bind must run before any click, because the analytics call reads the category
 * name.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kt720.edu.R;
import com.xy51.libcommon.Analytics;
import com.xy51.libcommon.entity.video.CategoryListBean;

public class VideoItemFootView extends LinearLayout {

    @BindView(R.id.find_more_iv)
    ImageView findMoreIv;
    @BindView(R.id.foot_view_more)
    TextView footViewMore;
    @BindView(R.id.foot_view_count)
    TextView footViewCount;

    private CategoryListBean category;
    private OnItemClickListener itemClickListener;

    public VideoItemFootView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Inflating with attach set to true makes the layout's views children of this LinearLayout
        // before ButterKnife looks them up.
        View view = LayoutInflater.from(context).inflate(R.layout.video_item_foot_view, this, true);
        ButterKnife.bind(this, view);
        setupClick();

    }

    private void setupClick() {
        setOnClickListener(v -> onMoreClick(v));
    }

    private void onMoreClick(View view) {
        if (itemClickListener != null) {
            // The listener runs before the analytics event and is skipped when none is set; the
            // event is tracked either way.
            itemClickListener.onItemClick(category);
        }
        Analytics.trackEvent(getContext(), "video_more_click", category.getName());
    }

    public void bind(CategoryListBean category) {

        this.category = category;

        // The count is wrapped in fixed text; for example, a count of 12 gives "共12视频".
        footViewCount.setText("共" + category.getCategorycount() + "视频");

    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        updateColors(gainFocus);
    }

    private void updateColors(boolean gainFocus) {
        if (gainFocus) {
            // When focused, both texts turn opaque black and the icon switches to find_more_focus;
            // when unfocused, they return to opaque white with find_more_default.
            footViewMore.setTextColor(0xff000000);
            footViewCount.setTextColor(0xff000000);
            findMoreIv.setImageResource(R.drawable.find_more_focus);
        } else {
            footViewMore.setTextColor(0xffffffff);
            footViewCount.setTextColor(0xffffffff);
            findMoreIv.setImageResource(R.drawable.find_more_default);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(CategoryListBean categoryListBean);
    }
}
