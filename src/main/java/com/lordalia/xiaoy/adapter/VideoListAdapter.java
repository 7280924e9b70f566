/*
 * Shows up to five videos followed by a footer item for the category. getItemCount caps the rows.
 * Fewer than five videos are all shown with no footer. Five or more give six rows, where positions
 * 0 to 4 are VideoItemView rows and position 5 is a VideoItemFootView bound to the category.
 * Listeners and the category are set through setters and read at bind time, so rows bound before
 * they are set keep the old values until rebound.
 */
package com.lordalia.xiaoy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lordalia.xiaoy.moduler.ui.customwidget.VideoItemFootView;
import com.lordalia.xiaoy.moduler.ui.customwidget.VideoItemView;
import com.xy51.libcommon.entity.video.CategoryListBean;
import com.xy51.libcommon.entity.video.VideoBean;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoHolder> {

    private List<VideoBean> videos;
    private Context context;

    private VideoItemView.ItemClickListener itemListener;
    private VideoItemFootView.OnItemClickListener footListener;
    private final int FOOT_TYPE = 1;
    private final int VIDEO_TYPE = 2;

    private CategoryListBean category;

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        bindHolder(holder, position);
    }

    public VideoListAdapter(Context context, List<VideoBean> videos) {
        this.context = context;
        this.videos = videos;
    }

    public VideoHolder createHolder(ViewGroup parent, int viewType) {
        VideoItemFootView footView = null;
        VideoItemView videoView = null;
        // The footer type gets its own view, and every other type gets a video view, so the holder
        // has exactly one matching field set.
        if (viewType == FOOT_TYPE) {
            footView = new VideoItemFootView(context);
            return new VideoHolder(footView);
        } else {
            videoView = new VideoItemView(context);
        }
        return new VideoHolder(videoView);
    }

    public void bindHolder(VideoHolder holder, int position) {
        switch (getItemViewType(position)) {
            case FOOT_TYPE:
                // Without a footer listener, none is set, and the footer view keeps whatever
                // listener it already had.
                if (footListener != null) {
                    holder.footView.setOnItemClickListener(footListener);
                }
                // category is null unless setCategory was called; it is passed on as is.
                holder.footView.bind(category);
                break;
            case VIDEO_TYPE:
                if (itemListener != null) {
                    holder.videoView.setOnItemClickListener(itemListener);
                }
                // This is reached only for positions 0 to 4 and for positions below the list size,
                // so the get stays in range.
                holder.videoView.bindData(videos.get(position));
                break;
        }
    }

    public void setItemListener(VideoItemView.ItemClickListener l) {
        itemListener = l;
    }

    public void setFootListener(VideoItemFootView.OnItemClickListener l) {
        footListener = l;
    }

    public void setCategory(CategoryListBean category) {
        this.category = category;
    }

    @Override
    public int getItemCount() {
        if (videos != null) {
            // 3 videos give 3 rows. 5 videos give 6 rows, 5 videos plus the footer. 12 videos also
            // give 6 rows.
            return videos.size() >= 5 ? 6 : videos.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 5 exists only when getItemCount is 6, that is, with at least five videos.
        if (position == 5) {
            return FOOT_TYPE;

        }
        return VIDEO_TYPE;
    }

    class VideoHolder extends RecyclerView.ViewHolder {
        VideoItemView videoView;
        VideoItemFootView footView;

        /**
         * The runtime type of the view sets one of footView and videoView; the other stays null.
         */
        public VideoHolder(View itemView) {
            super(itemView);
            if (itemView instanceof VideoItemFootView) {
                footView = (VideoItemFootView) itemView;
            }
            if (itemView instanceof VideoItemView) {
                videoView = (VideoItemView) itemView;
            }
        }
    }
}
