/*
 * Feeds a list of video episodes into a RecyclerView, one VideoEpisodesWidget per row. Each bind
 * hands the widget the episode, its position and the shared tab, then reattaches the listeners.
 * For that reason the tab and the listeners should be in place before rows are bound.
 */
package com.lordalia.xiaoy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lordalia.xiaoy.moduler.ui.customwidget.VideoEpisodesWidget;
import com.xy51.libcommon.entity.video.VideoEpisodes;
import com.xy51.libcommon.entity.video.VideoTab;

import java.util.List;

public class VideoEpisodesAdapter extends RecyclerView.Adapter<VideoEpisodesAdapter.EpisodeViewHolder> {

    private Context context;
    private List<VideoEpisodes> episodes;
    private VideoEpisodesWidget.FocusChangeListener focusListener;
    private VideoEpisodesWidget.ItemClickListener clickListener;
    /**
     * Shared by every row. Rows already bound keep the tab they were given until they are rebound,
     * so a later setTab call reaches them only after a refresh.
     */
    VideoTab tab;

    public VideoEpisodesAdapter(Context context, List<VideoEpisodes> episodes) {
        this.context = context;
        this.episodes = episodes;
    }

    public void setClickListener(VideoEpisodesWidget.ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent and viewType play no part here; every row is the same widget, built from the
        // stored context alone.
        VideoEpisodesWidget widget = new VideoEpisodesWidget(context);
        return new EpisodeViewHolder(widget);
    }

    @Override
    public int getItemCount() {
        return episodes == null ? 0 : episodes.size();
    }

    @Override
    public void onBindViewHolder(EpisodeViewHolder holder, int position) {
        VideoEpisodes item = episodes.get(position);
        holder.widget.bind(item, position,tab);
        // Listeners are set again on every bind because a recycled widget may arrive from another
        // position still carrying earlier state.
        holder.widget.setOnFocusChangeListener(focusListener);
        holder.widget.setOnItemClickListener(clickListener);
    }

    public void setTab(VideoTab tab){
        this.tab = tab;
    }

    public static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        VideoEpisodesWidget widget;

        public EpisodeViewHolder(View view) {
            super(view);
            widget = (VideoEpisodesWidget) view;
        }
    }
}
