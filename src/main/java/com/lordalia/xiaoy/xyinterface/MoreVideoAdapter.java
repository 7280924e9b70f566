/*
 * Shows at most four cells from a video list: positions 0 to 2 are video cells, and position 3 is
 * a "more" cell bound to the category given through setCategory. getItemCount caps the count,
 * getItemViewType marks position 3, createMoreHolder builds the matching widget, and the holder
 * keeps it in whichever typed field fits so bindMoreHolder can call the right bind method.
 * setCategory needs to run before the fourth cell binds, since that cell reads the stored
 * category.
 */
package com.lordalia.xiaoy.xyinterface;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lordalia.xiaoy.ui.widget.RecommentVideoMore;
import com.lordalia.xiaoy.ui.widget.RecommentVideoSix;
import com.xy51.libcommon.entity.video.CategoryListBean;
import com.xy51.libcommon.entity.video.VideoBean;

import java.util.List;

public class MoreVideoAdapter extends RecyclerView.Adapter<MoreVideoAdapter.MoreVideoHolder> {

    private List<VideoBean> videos;
    /**
     * Read only by the cell at position 3; null until setCategory runs.
     */
    private CategoryListBean category;
    private Context context;

    public MoreVideoAdapter(List<VideoBean> videos, Context context) {
        this.videos = videos;
        this.context = context;
    }

    @NonNull
    @Override
    public MoreVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createMoreHolder(parent, viewType);
    }

    /**
     * The widget is built with the adapter's stored context, not the parent's.
     */
    public MoreVideoHolder createMoreHolder(@NonNull ViewGroup parent, int viewType) {
        ConstraintLayout view = null;
        if (viewType == 1) {
            view = new RecommentVideoMore(context);
        } else if (viewType == 2) {
            view = new RecommentVideoSix(context);
        }
        return new MoreVideoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MoreVideoHolder holder, int position) {
        bindMoreHolder(holder, position);
    }

    public void bindMoreHolder(MoreVideoHolder holder, int position) {
        // The type is recomputed from the position rather than read from the holder; it is only
        // ever 1 or 2, so at most one branch runs.
        if (getItemViewType(position) == 1) {
            holder.more.bind(category);
        }
        if (getItemViewType(position) == 2) {
            holder.videoSix.bindVideo(videos.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Example: 10 videos give 4 cells, 3 videos give 3, and null gives 0. With fewer than four
        // videos, position 3 never exists, so no "more" cell appears.
        return videos == null ? 0 : videos.size() > 4 ? 4 : videos.size();
    }

    public void setCategory(CategoryListBean categoryVideo) {
        this.category = categoryVideo;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the "more" cell. It takes the fourth slot, so videos.get(3) is never bound.
        return position == 3 ? 1 : 2;
    }


    static class MoreVideoHolder extends RecyclerView.ViewHolder {

        RecommentVideoSix videoSix;
        RecommentVideoMore more;

        public MoreVideoHolder(View view) {
            super(view);
            // Only one of the two fields is set and the other stays null, matching the view type
            // checked in bindMoreHolder.
            if (view instanceof RecommentVideoSix) videoSix = (RecommentVideoSix) view;
            if (view instanceof RecommentVideoMore) more = (RecommentVideoMore) view;
        }
    }
}
