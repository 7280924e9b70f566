/*
 * Binds a list of VideoBean entries to a RecyclerView. It creates one VideoItemWidget per row and
 * hands each one the bean and its position. The click listener stored through setClickListener is
 * attached on every bind, so a change to it reaches rows as they are rebound.
 */
package com.lordalia.xiaoy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lordalia.xiaoy.moduler.ui.customwidget.VideoItemWidget;
import com.xy51.libcommon.entity.video.VideoBean;

import java.util.List;

public class VideoItemAdapter extends RecyclerView.Adapter<VideoItemAdapter.VideoItemViewHolder> {

    private Context context;
    private List<VideoBean> beans;
    private VideoItemWidget.FocusChangeListener focusListener;
    private VideoItemWidget.ItemClickListener clickListener;

    public VideoItemAdapter(Context context, List<VideoBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    public void setClickListener(VideoItemWidget.ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public VideoItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType and parent are not used; every row is the same widget, built from the
        // stored context.
        VideoItemWidget widget = new VideoItemWidget(context);
        return new VideoItemViewHolder(widget);
    }

    @Override
    public void onBindViewHolder(VideoItemViewHolder holder, int position) {
        VideoBean video = beans.get(position);
        holder.widget.bind(video, position);
        holder.widget.setOnFocusChangeListener(focusListener);
        holder.widget.setOnItemClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked to read from it.
        return beans == null ? 0 : beans.size();
    }

    public static class VideoItemViewHolder extends RecyclerView.ViewHolder {
        VideoItemWidget widget;

        public VideoItemViewHolder(View view) {
            super(view);
            widget = (VideoItemWidget) view;
        }
    }
}
