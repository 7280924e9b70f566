/*
 * Shows a list of VideoBean entries in a RecyclerView, one BigVideoItemView per row.
 * onCreateViewHolder builds the view, the holder casts it back to BigVideoItemView, and each bind
 * pushes the video at that position into it. One click listener, set through setItemClickListener,
 * is shared by every row and handed over at bind time, so rows bound before the setter call keep
 * what they had until they are rebound.
 */
package com.lordalia.xiaoy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lordalia.xiaoy.moduler.ui.customwidget.BigVideoItemView;
import com.lordalia.xiaoy.moduler.ui.customwidget.VideoItemView;
import com.xy51.libcommon.entity.video.VideoBean;

import java.util.List;

public class BigVideoAdapter extends RecyclerView.Adapter<BigVideoAdapter.BigVideoHolder>{

    private Context context;
    /**
     * Kept as passed in and read directly on each bind; a null list gives zero rows.
     */
    private List<VideoBean> videos;
    private VideoItemView.ItemClickListener itemClickListener;

    public BigVideoAdapter(Context context, List<VideoBean> videos){
        this.context = context;
        this.videos = videos;
    }

    @NonNull
    @Override
    public BigVideoHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        BigVideoItemView bigVideoItemView = new BigVideoItemView(context);
        return new BigVideoHolder(bigVideoItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BigVideoHolder bigVideoHolder, int position) {

        bigVideoHolder.bigVideoView.bindVideo(videos.get(position));
        // Only a non-null listener is forwarded, so with none set a recycled view keeps whatever
        // listener its earlier bind gave it.
        if(itemClickListener != null)
            bigVideoHolder.bigVideoView.setOnItemClickListener(itemClickListener);

    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }

    public void setItemClickListener(VideoItemView.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public class BigVideoHolder extends RecyclerView.ViewHolder{

        BigVideoItemView bigVideoView;

        public BigVideoHolder(@NonNull View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder only ever creates BigVideoItemView rows.
            bigVideoView = (BigVideoItemView) itemView;

        }
    }
}
