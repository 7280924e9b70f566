/*
 * Shows VideoBean entries in one of six recommended-video layouts, with every row in one adapter
 * using the same layout. layoutType, fixed at construction, picks which RecommentVideo class
 * onCreateViewHolder builds, and the holder keeps it as a VideoBindable so onBindViewHolder can
 * call bindVideo whatever the concrete class is.
 */
package com.lordalia.xiaoy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lordalia.xiaoy.ui.widget.RecommentVideoFive;
import com.lordalia.xiaoy.ui.widget.RecommentVideoFour;
import com.lordalia.xiaoy.ui.widget.RecommentVideoSeven;
import com.lordalia.xiaoy.ui.widget.RecommentVideoSix;
import com.lordalia.xiaoy.ui.widget.RecommentVideoThree;
import com.lordalia.xiaoy.ui.widget.RecommentVideoTwo;
import com.lordalia.xiaoy.ui.widget.VideoBindable;
import com.xy51.libcommon.entity.video.VideoBean;

import java.util.List;

public class RecommendVideoAdapter extends RecyclerView.Adapter<RecommendVideoAdapter.RecommendVideoHolder>{

    private List<VideoBean> videos;
    private Context context;
    /**
     * Expected values are 2 through 7, mapping to RecommentVideoTwo through RecommentVideoSeven in
     * onCreateViewHolder.
     */
    private int layoutType;

    static class RecommendVideoHolder extends RecyclerView.ViewHolder{

        RecommendVideoHolder(@NonNull View itemView) {
            super(itemView);
            // The view must implement VideoBindable for this cast to succeed.
            videoView = (VideoBindable) itemView;
        }

        VideoBindable videoView;
    }

    public RecommendVideoAdapter(List<VideoBean> videos, Context context,int layoutType){
        this.videos = videos;
        this.context = context;
        this.layoutType = layoutType;
    }

    @NonNull
    @Override
    public RecommendVideoHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Typed as ConstraintLayout so any of the six classes fits; with a layoutType outside 2 to
        // 7 it stays null and reaches the holder as null.
        ConstraintLayout view = null;
        if(layoutType == 2){
            view = new RecommentVideoTwo(context);
        }else if(layoutType == 3){
            view = new RecommentVideoThree(context);
        }else if(layoutType == 4){
            view = new RecommentVideoFour(context);
        }else if(layoutType == 5){
            view = new RecommentVideoFive(context);
        }else if(layoutType == 6){
            view = new RecommentVideoSix(context);
        }else if(layoutType == 7){
            view = new RecommentVideoSeven(context);
        }
        return new RecommendVideoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendVideoHolder holder, int position) {

        // Goes through the VideoBindable interface, so binding works the same way for every
        // layout.
        holder.videoView.bindVideo(videos.get(position));
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, giving zero rows.
        return videos == null ? 0 : videos.size();
    }
}
