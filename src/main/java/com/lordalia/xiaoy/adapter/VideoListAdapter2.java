/*
 * Shows VideoBean entries as VideoListItemView rows, binding each row with its position and bean.
 * Click and focus listeners are stored through their setters and handed to each row as it is
 * bound.
 */
package com.lordalia.xiaoy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lordalia.xiaoy.moduler.ui.customwidget.VideoListItemView;
import com.xy51.libcommon.entity.video.VideoBean;

import java.util.List;

public class VideoListAdapter2 extends RecyclerView.Adapter<VideoListAdapter2.VideoListViewHolder> {

    private Context context;
    private List<VideoBean> beans;
    private VideoListItemView.ItemFocusListener focusListener;
    private VideoListItemView.ItemClickListener clickListener;

    public VideoListAdapter2(Context context, List<VideoBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public VideoListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoListViewHolder(new VideoListItemView(context));
    }

    @Override
    public void onBindViewHolder(VideoListViewHolder holder, int position) {
        holder.listItem.bind(position, beans.get(position));
        // Both listeners are attached only when a click listener exists. A focus listener set
        // without a click listener never reaches the rows, and rows bound before setClickListener
        // carry no listener until they are rebound.
        if (clickListener != null) {
            holder.listItem.setOnItemClickListener(clickListener);
            holder.listItem.setOnItemFocusListener(focusListener);
        }
    }

    public void setClickListener(VideoListItemView.ItemClickListener listener){
        clickListener = listener;
    }

    public void setFocusListener(VideoListItemView.ItemFocusListener listener){
        focusListener = listener;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so binding never indexes into a missing list.
        return beans == null ? 0 : beans.size();
    }

    class VideoListViewHolder extends RecyclerView.ViewHolder {
        VideoListItemView listItem;

        public VideoListViewHolder(View view) {
            super(view);
            // The cast holds because onCreateViewHolder always passes a VideoListItemView.
            listItem = (VideoListItemView) view;
        }
    }
}
