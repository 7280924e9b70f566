/*
 * Shows every video of a list in a RecyclerView, one cell per video. The cell widget is chosen
 * once for the whole adapter by the type passed to the constructor, not per position.
 * createRowHolder maps that type to a widget, the holder casts it to VideoBindable, and
 * bindRowHolder passes the video at each position to bindVideo. ViewTypeTwoTitle builds it with
 * type 624 for its group's videos.
 */
package com.lordalia.xiaoy.xyinterface;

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
import com.lordalia.xiaoy.ui.widget.VideoBindable;
import com.xy51.libcommon.entity.video.VideoBean;

import java.util.List;

public class VideoRowAdapter extends RecyclerView.Adapter<VideoRowAdapter.VideoRowHolder> {

    private List<VideoBean> videos;
    private Context context;
    /**
     * Fixed per adapter, so every cell gets the same widget class; the viewType passed to
     * createRowHolder plays no part.
     */
    private int type;

    public VideoRowAdapter(List<VideoBean> videos, Context context, int type) {
        this.videos = videos;
        this.context = context;
        this.type = type;
    }

    @NonNull
    @Override
    public VideoRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createRowHolder(parent,viewType);
    }

    public VideoRowHolder createRowHolder(ViewGroup parent, int viewType) {
        ConstraintLayout view = null;
        // Codes 2 to 7 and 624 each map to one widget; for any other code, view stays null.
        if (type == 2) {
            view = new RecommentTypeTwo(context);
        } else if (type == 3) {
            view = new RecommentVideoThree(context);
        } else if (type == 4) {
            view = new RecommentVideoFour(context);
        } else if (type == 5) {
            view = new RecommentVideoFive(context);
        } else if (type == 6) {
            view = new RecommentVideoSix(context);
        } else if (type == 7) {
            view = new RecommentVideoSeven(context);
        }else if (type == 624){
            view = new RecommentTypeTwoSecond(context);
        }
        return new VideoRowHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull VideoRowHolder holder, int position) {
        bindRowHolder(holder,position);
    }

    public void bindRowHolder(VideoRowHolder holder, int position){
        // position stays below videos.size() because getItemCount returns that size.
        holder.row.bindVideo(videos.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cells, so bindRowHolder never reads it.
        return videos == null ? 0 : videos.size();
    }


    static class VideoRowHolder extends RecyclerView.ViewHolder {

        VideoBindable row;

        VideoRowHolder(View view) {
            super(view);
            // Every widget built in createRowHolder must implement VideoBindable, or this cast
            // throws.
            this.row = (VideoBindable) view;
        }
    }

}
