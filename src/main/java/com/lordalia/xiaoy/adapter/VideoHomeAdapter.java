/*
 * Lays out a video home page as one header followed by one row per category. Position 0 gets a
 * VideoHeadView filled with the recommend list. Every later position gets a RowItemView for one
 * category. Each holder keeps whichever of the two views it was built with and leaves the other
 * field null.
 */
package com.lordalia.xiaoy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lordalia.xiaoy.moduler.ui.customwidget.RowItemView;
import com.lordalia.xiaoy.moduler.ui.customwidget.VideoHeadView;
import com.xy51.libcommon.entity.video.VideoHome;

public class VideoHomeAdapter extends RecyclerView.Adapter<VideoHomeAdapter.HomeViewHolder> {

    private Context context;
    private VideoHome home;
    private final int viewTypeHeader = 1;
    private final int viewTypeRow = 2;

    public VideoHomeAdapter(Context context, VideoHome home) {
        this.context = context;
        this.home = home;
    }

    /**
     * Only the model reference is replaced; no change notification is sent here, so a redraw
     * depends on the caller.
     */
    public void setHome(VideoHome home) {
        this.home = home;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeHeader) {
            VideoHeadView view = new VideoHeadView(context);
            return new HomeViewHolder(view);
        } else {
            RowItemView view = new RowItemView(context);
            return new HomeViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        // Example: with a category list of 3 the count is 4; position 0 is the header and
        // positions 1 to 3 show categories 0 to 2.
        if (getItemViewType(position) == viewTypeHeader) {
            holder.headView.setData(home.getRecommendList());
        } else {
            // rows after the header map to categories shifted by one
            holder.rowView.bind(home.getCategoryList().get(position - 1), position);
        }
    }

    /**
     * A null home or a null category list yields no items at all, header included, even when a
     * recommend list exists.
     */
    @Override
    public int getItemCount() {
        // one extra item for the header
        return home == null || home.getCategoryList() == null ? 0 : home.getCategoryList().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return viewTypeHeader;
        else
            return viewTypeRow;
    }

    class HomeViewHolder extends RecyclerView.ViewHolder {
        RowItemView rowView;
        VideoHeadView headView;

        public HomeViewHolder(View view) {
            super(view);
            // The view type decides which field is set, and onBindViewHolder reads only the field
            // that matches the same position's type.
            if (view instanceof RowItemView)
                rowView = (RowItemView) view;
            else
                headView = (VideoHeadView) view;
        }
    }
}
