/*
 * Feeds a RecyclerView from a list of VideoBean items, giving each row a new RecommentVideoSix
 * view and handing it the bean at that position to draw. Creation and binding go through public
 * helpers, so code holding the adapter can call them as well, and the list reference is kept as
 * passed in.
 */
package com.kt720.edu.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lordalia.xiaoy.ui.widget.RecommentVideoSix;
import com.xy51.libcommon.entity.video.VideoBean;

import java.util.List;

public class VideoAdapter2 extends RecyclerView.Adapter<VideoAdapter2.VideoViewHolder> {

    private List<VideoBean> videos;
    private int layoutType;

    public VideoAdapter2(List<VideoBean> videos) {
        this.videos = videos;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createVideoViewHolder(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder viewHolder, int i) {
        bindVideoViewHolder(viewHolder,i);
    }

    public VideoViewHolder createVideoViewHolder(ViewGroup viewGroup, int i) {
        RecommentVideoSix videoView = new RecommentVideoSix(viewGroup.getContext());
        return new VideoViewHolder(videoView);
    }

    public void bindVideoViewHolder(VideoViewHolder viewHolder, int i) {
        // The index comes from the RecyclerView and stays below getItemCount, and a null list
        // reports zero items, so this is only reached with a list present.
        VideoBean videoBean = videos.get(i);
        viewHolder.videoView.bindVideo(videoBean);
    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        RecommentVideoSix videoView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            // The cast holds because createVideoViewHolder builds every holder here and always
            // passes a RecommentVideoSix.
            videoView = (RecommentVideoSix) itemView;
        }
    }
}
