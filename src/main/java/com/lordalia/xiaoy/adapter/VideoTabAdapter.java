/*
 * Renders a list of VideoTab entries as VideoTabLayout rows in a RecyclerView. Each bind gives the
 * row its tab, then attaches the focus listener supplied through setFocusListener together with
 * the click listener field.
 */
package com.lordalia.xiaoy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lordalia.xiaoy.ui.widget.VideoTabLayout;
import com.xy51.libcommon.entity.video.VideoTab;

import java.util.List;

public class VideoTabAdapter extends RecyclerView.Adapter<VideoTabAdapter.VideoTabViewHolder> {

    private Context context;
    private List<VideoTab> tabs;
    private VideoTabLayout.VideoTabFocusListener focusListener;
    private VideoTabLayout.OnItemClickListener clickListener;

    public VideoTabAdapter(Context context, List<VideoTab> tabs) {
        this.context = context;
        this.tabs = tabs;
    }

    /**
     * Takes effect for rows bound after the call; rows already on screen keep their earlier
     * listener until they are rebound.
     */
    public void setFocusListener(VideoTabLayout.VideoTabFocusListener listener) {
        focusListener = listener;
    }

    @Override
    public VideoTabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built from the stored context; parent and viewType play no part, so all rows share one
        // view type.
        VideoTabLayout layout = new VideoTabLayout(context);
        return new VideoTabViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(VideoTabViewHolder holder, int position) {
        VideoTab tab = tabs.get(position);
        holder.layout.setVideoTab(tab);
        holder.layout.setOnFocusChangeListener(focusListener);
        holder.layout.setOnItemClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        // A null tab list is shown as empty.
        return tabs == null ? 0 : tabs.size();
    }

    public static class VideoTabViewHolder extends RecyclerView.ViewHolder {

        VideoTabLayout layout;

        public VideoTabViewHolder(View view) {
            super(view);
            layout = (VideoTabLayout) view;
        }
    }

}
