/*
 * Shows SmallVideoBean entries as TitleItemView rows. Each bind gives the view its video and
 * position, then the click and focus listeners set through setItemClickListener and
 * setItemFocusedListener. Every row is built the same way, whatever viewType onCreateViewHolder
 * receives.
 */
package com.lordalia.xiaoy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lordalia.xiaoy.moduler.ui.customwidget.TitleItemView;
import com.xy51.libcommon.entity.video.SmallVideoBean;

import java.util.List;

public class TitleItemAdapter extends RecyclerView.Adapter<TitleItemAdapter.TitleItemHolder> {

    private Context context;
    private List<SmallVideoBean> smallVideos;
    private final int typeOne = 1;
    private final int typeTwo = 2;
    private TitleItemView.TitleItemClickListener itemClickListener;
    private TitleItemView.TitleItemFocusedListener itemFocusedListener;
    public TitleItemAdapter(Context context, List<SmallVideoBean> smallVideos){
        this.context = context;
        this.smallVideos = smallVideos;
    }

    @NonNull
    @Override
    public TitleItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        TitleItemView titleItemView = new TitleItemView(context);
        return new TitleItemHolder(titleItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleItemHolder holder, int position) {

        // Here the video comes first and the position second.
        holder.titleItemView.setVideo(smallVideos.get(position), position);
        // Both listeners are read at bind time, so rows bound before a setter call keep their
        // earlier listeners until they are rebound.
        holder.titleItemView.setOnItemClickListener(itemClickListener);
        holder.titleItemView.setOnItemFocusedListener(itemFocusedListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return smallVideos == null ? 0 : smallVideos.size();
    }

    public void setItemClickListener(TitleItemView.TitleItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemFocusedListener(TitleItemView.TitleItemFocusedListener itemFocusedListener) {
        this.itemFocusedListener = itemFocusedListener;
    }

    class TitleItemHolder extends RecyclerView.ViewHolder {
        public TitleItemHolder(@NonNull View itemView) {
            super(itemView);
            // onCreateViewHolder only makes TitleItemView rows, so this check always passes for
            // holders built here; any other view would leave titleItemView null.
            if(itemView instanceof TitleItemView)
                titleItemView = (TitleItemView) itemView;
        }

        TitleItemView titleItemView;
    }
}
