/*
 * Builds one category row from an inflated layout whose views ButterKnife binds into the package
 * fields, then fills them for each category in bind. The big card and the grid items share one
 * click listener that opens details by video id. The grid's adapter is replaced on each bind.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.kt720.edu.R;
import com.lordalia.xiaoy.adapter.VideoListAdapter;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.HorizontalGridView;
import com.lordalia.xiaoy.ui.activity.VideoDetailsActivity;
import com.lordalia.xiaoy.ui.activity.VideoListActivity;
import com.xy51.libcommon.entity.video.CategoryListBean;
import com.xy51.libcommon.entity.video.VideoBean;

import java.util.Collections;
import java.util.List;

/**
 * One category row of the home tab: the title, the first video as a big card and the next ones
 * in a grid ending with the "more" tile. Cards open the video's details, "more" the category list.
 */
public class RowItemView extends LinearLayout {

    TextView itemTitle;
    BigVideoItemView bigVideoItem;
    HorizontalGridView itemGridview;
    ImageView leftHead;

    /**
     * Shared by the big card and the grid adapter, so every video in the row opens the same way.
     */
    private final VideoItemView.ItemClickListener videoListener = video -> VideoDetailsActivity.go(getContext(), video.getId());

    public RowItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Lets children draw past the row's bounds without being clipped.
        setClipChildren(false);
        // The row takes focus itself only when no child takes it.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        View view = LayoutInflater.from(context).inflate(R.layout.row_item_view, this, true);
        // Must run after inflation and before any field is used; the fields stay null until then.
        ButterKnife.bind(this, view);
        bigVideoItem.setOnItemClickListener(videoListener);
    }

    /**
     * The first video goes to the big card and the rest to the grid; an empty part is hidden so
     * focus skips it.
     */
    public void bind(CategoryListBean category, int position) {
        itemTitle.setText(category.getName());
        // A null list is treated as empty, which hides both the card and the grid.
        List<VideoBean> videos = category.getVideodramaList() == null ? Collections.emptyList() : category.getVideodramaList();
        bigVideoItem.setVisibility(videos.isEmpty() ? GONE : VISIBLE);
        if (!videos.isEmpty()) {
            bigVideoItem.bindVideo(videos.get(0));
        }
        // A view over the same list, not a copy. With 5 videos the big card gets index 0 and the
        // grid gets indices 1 to 4; with one video the grid is empty and hidden.
        List<VideoBean> rest = videos.size() > 1 ? videos.subList(1, videos.size()) : Collections.emptyList();
        itemGridview.setVisibility(rest.isEmpty() ? GONE : VISIBLE);
        // A new adapter on every bind, so the grid never shows the previous category's videos.
        VideoListAdapter adapter = new VideoListAdapter(getContext(), rest);
        adapter.setCategory(category);
        adapter.setItemListener(videoListener);
        // The foot tile's click opens VideoListActivity with the id of the bean it reports.
        adapter.setFootListener(bean -> VideoListActivity.go(getContext(), bean.getId()));
        itemGridview.setAdapter(adapter);
    }
}
