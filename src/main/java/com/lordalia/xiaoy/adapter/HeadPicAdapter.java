/*
 * Shows UCIcon entries as HeadPicView items. Each bind hands the view its position and icon, then
 * the adapter's shared focus and click listeners. The click listener comes from
 * setItemClickListener and is read at bind time, so it reaches rows bound after the call.
 */
package com.lordalia.xiaoy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lordalia.xiaoy.moduler.ui.customwidget.HeadPicView;
import com.xy51.libcommon.entity.UCIcon;

import java.util.List;

public class HeadPicAdapter extends RecyclerView.Adapter<HeadPicAdapter.HeadPicHolder>{

    private Context context;
    private List<UCIcon> icons;
    private HeadPicView.HeadPicClickListener itemClickListener;
    private HeadPicView.HeadPicFocusListener focusListener;

    public HeadPicAdapter(Context context, List<UCIcon> icons){
        this.context = context;
        this.icons = icons;
    }

    @NonNull
    @Override
    public HeadPicHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        HeadPicView headPicView = new HeadPicView(context);
        return new HeadPicHolder(headPicView);
    }

    @Override
    public void onBindViewHolder(@NonNull HeadPicHolder headPicHolder, int position) {
        // The view receives its index as well as its icon.
        headPicHolder.headPicView.setIcon(position, icons.get(position));
        headPicHolder.headPicView.setOnFocusChangeListener(focusListener);
        // Set on every bind, so a recycled view always carries the adapter's current listener even
        // when that listener is null.
        headPicHolder.headPicView.setOnItemClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero items.
        return icons == null ? 0 : icons.size();
    }

    public void setItemClickListener(HeadPicView.HeadPicClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class HeadPicHolder extends RecyclerView.ViewHolder{

        HeadPicView headPicView;
        public HeadPicHolder(@NonNull View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder only creates HeadPicView items.
            headPicView = (HeadPicView) itemView;
        }
    }
}
