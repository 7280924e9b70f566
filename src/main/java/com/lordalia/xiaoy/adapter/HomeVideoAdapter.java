/*
 * Shows a fixed strip of ten cells: the first nine show videos from the list, and the tenth is a
 * "more" tile whose images and text colours follow its focus. getItemViewType gives position 9
 * type 9 and every other position type 1; onCreateViewHolder uses that to inflate the more layout
 * or build a RecommentVideoSeven, and VideoMoreHolder fills its fields by checking the view's
 * class. The more tile binds with its unfocused images and gets a focus listener that calls
 * updateFocusState, which swaps images through Glide and flips the text colours. The count stays
 * ten whatever the list size.
 */
package com.lordalia.xiaoy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kt720.edu.R;
import com.lordalia.xiaoy.ui.widget.RecommentVideoSeven;
import com.xy51.libcommon.entity.video.VideoBean;

import java.util.List;

public class HomeVideoAdapter extends RecyclerView.Adapter<HomeVideoAdapter.VideoMoreHolder>{

    private Context context;
    private List<VideoBean> videos;

    public HomeVideoAdapter(List<VideoBean> videos, Context context){
        this.context = context;
        this.videos = videos;
    }

    @NonNull
    @Override
    public VideoMoreHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        VideoMoreHolder holder = null;

        // Type 9 inflates the more layout without attaching it, since RecyclerView adds the view
        // to its parent itself.
        if(viewType == 9) {
            View item = LayoutInflater.from(context).inflate(R.layout.item_type_ten_item_more, viewGroup, false);
            holder = new VideoMoreHolder(item);
        }else {
            RecommentVideoSeven videoSevenView = new RecommentVideoSeven(context);
            holder = new VideoMoreHolder(videoSevenView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoMoreHolder holder, int position) {

        // The "more" entry starts with the unfocused artwork, and the focus listener swaps it
        // afterwards. Each other slot shows the video at its position, if the list has one.
        int type = getItemViewType(position);
        if(type == 9) {
            Glide.with(context).load(R.drawable.ten_item_more_unfocuse)
                    .into(holder.imageView);
            Glide.with(context).load(R.drawable.ten_more_icon_unfocus)
                    .into(holder.moreIconView);

            // Set on each bind of the more tile, replacing any earlier listener so the callback
            // always points at the current holder.
            holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
                updateFocusState(holder, v, hasFocus);
            });
        } else if (videos != null && position < videos.size()) {
            holder.videoSevenView.bindVideo(videos.get(position));
        }
    }

    /**
     * Focused state loads the focused artwork and turns both texts black; unfocused restores the
     * unfocused artwork and white text. Only the holder's views change.
     */
    private void updateFocusState(VideoMoreHolder holder, View view, boolean hasFocus){

        if(hasFocus){
            Glide.with(context).load(R.drawable.ten_item_more_focused)
                    .into(holder.imageView);
            Glide.with(context).load(R.drawable.ten_more_icon_focused)
                    .into(holder.moreIconView);
            holder.textView.setTextColor(Color.parseColor("#000000"));
            holder.countView.setTextColor(Color.parseColor("#000000"));
        }else{
            Glide.with(context).load(R.drawable.ten_item_more_unfocuse)
                    .into(holder.imageView);
            Glide.with(context).load(R.drawable.ten_more_icon_unfocus)
                    .into(holder.moreIconView);
            holder.textView.setTextColor(Color.parseColor("#FFFFFF"));
            holder.countView.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    public int getItemCount() {
        // Always ten, and position 9 is always the more tile, so at most nine videos are shown.
        return 10;
    }

    // the last of the ten items is the "more" entry
    @Override
    public int getItemViewType(int position) {

        if(position == 9){
            return 9;
        }else{
            return 1;
        }
    }

    static class VideoMoreHolder extends RecyclerView.ViewHolder{

        ImageView imageView;
        TextView textView;
        ImageView moreIconView;
        TextView countView;

        VideoMoreHolder(@NonNull View itemView) {
            super(itemView);

            // RecommentVideoSeven is itself a ConstraintLayout (RecommendVideoAdapter stores it as
            // one), so video cells also run these lookups; the four fields are only read for the
            // more tile.
            if(itemView instanceof ConstraintLayout){
                imageView = itemView.findViewById(R.id.image);
                textView = itemView.findViewById(R.id.text);
                moreIconView = itemView.findViewById(R.id.more_icon);

                countView = itemView.findViewById(R.id.count);
            }

            // Video cells keep a typed reference so onBindViewHolder can call bindVideo directly.
            if(itemView instanceof RecommentVideoSeven){
                videoSevenView = (RecommentVideoSeven) itemView;
            }
        }

        RecommentVideoSeven videoSevenView;
    }
}
