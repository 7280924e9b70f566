/*
 * Lists DownloadItem entries as DownloadItemWidget rows inside DownloadActivity and keeps that
 * activity's title bar in step with the list. At creation each widget gets the caller's
 * focus-position listener plus two adapter-owned callbacks: one removes its item, the other only
 * refreshes the title bar. removeItem changes the list passed to the constructor, rebinds every
 * row, then shows the new count or switches the activity into its empty state. The title-bar code
 * reaches into DownloadActivity fields, so the adapter expects its context to be that activity.
 */
package com.lordalia.xiaoy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lordalia.xiaoy.listener.ChildFocusPositionListener;
import com.lordalia.xiaoy.listener.NotifyStoreChangedListener;
import com.lordalia.xiaoy.listener.RemoveChildItemListener;
import com.lordalia.xiaoy.moduler.model.DownloadItem;
import com.lordalia.xiaoy.moduler.ui.customwidget.DownloadItemWidget;
import com.lordalia.xiaoy.ui.activity.DownloadActivity;

import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadHolder> {


    private ChildFocusPositionListener childFocusPositionListener;
    private Context context;
    private List<DownloadItem> downloadItems;

    /**
     * Given to every widget; a widget calls it with its own item to drop that row from the list.
     */
    private RemoveChildItemListener removeChildItemListener = item -> removeItem(item);

    /**
     * Lets a widget ask for a title-bar refresh without removing anything.
     */
    private NotifyStoreChangedListener notifyStoreChangedListener = () -> refreshTitle();


    public DownloadAdapter(ChildFocusPositionListener childFocusPositionListener, Context context, List<DownloadItem> downloadItems) {
        this.childFocusPositionListener = childFocusPositionListener;
        this.context = context;
        this.downloadItems = downloadItems;
        // activity is assigned only here and only when the context is a DownloadActivity;
        // refreshTitle and the last step of removeItem read it.
        if(context instanceof DownloadActivity) {
            activity = ((DownloadActivity) context);
        }
    }

    @NonNull
    @Override
    public DownloadHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        DownloadItemWidget downloadItemWidget = new DownloadItemWidget(context);
        downloadItemWidget.setChildFocusPositionListener(childFocusPositionListener);
        //删除该widget所对应的itemView
        downloadItemWidget.setRemoveChildItemListener(removeChildItemListener);
        downloadItemWidget.setNotifyStoreChangedListener(notifyStoreChangedListener);
        return new DownloadHolder(downloadItemWidget);
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadHolder holder, int position) {

        DownloadItem item = downloadItems.get(position);
        holder.downloadWidget.setDownloadItem(item);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView pools holders per position and a
        // widget is only ever rebound at the position it was created for.
        return position;
    }

    @Override
    public int getItemCount() {
        // The list must not be null here; its size is read without a guard.
        return downloadItems.size();
    }

    @Override
    public void onViewRecycled(@NonNull DownloadHolder holder) {
        recycleHolder(holder);
    }

    class DownloadHolder extends RecyclerView.ViewHolder {

        DownloadItemWidget downloadWidget;

        public DownloadHolder(@NonNull View itemView) {
            super(itemView);
            downloadWidget = (DownloadItemWidget) itemView;
        }
    }

    /**
     * Removal goes by equals through contains and remove, then notifyDataSetChanged rebinds every
     * row; an object not in the list still triggers the full refresh.
     */
    private void removeItem(Object obj) {
        // 刷新数据源
        if (downloadItems.contains(obj)) {
            downloadItems.remove(obj);
        }
        notifyDataSetChanged();
        // With items left the title shows the new count, for example removing one of three shows
        // 2; at zero the activity shows downCl, moves focus to downClBl and switches downClBt to
        // its focused text colour.
        if (downloadItems.size() != 0) {
            ((DownloadActivity) context).topTitleBar.setGameNum(downloadItems.size());
        } else {
            ((DownloadActivity) context).topTitleBar.setEmpty(true);
            ((DownloadActivity) context).downCl.setVisibility(View.VISIBLE);
            ((DownloadActivity) context).downClBl.requestFocus();
            ((DownloadActivity) context).downClBt.setFocusTextColor(true);
        }
        // Runs in both branches, after the count or empty state has been set.
        activity.topTitleBar.refresh(true, null);
    }

    private DownloadActivity activity;

    private void refreshTitle() {
        activity.topTitleBar.refresh(true, null);
    }

    public void recycleHolder(DownloadHolder holder) {
        // Passes straight to RecyclerView.Adapter's own onViewRecycled, adding no cleanup of its
        // own.
        super.onViewRecycled(holder);
    }
}
