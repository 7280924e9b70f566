/*
 * Renders a vertical list of rows. Each row holds a horizontal list of VideoBean items, and its
 * inner VideoAdapter2 is built fresh on every bind. The row item's type picks the holder: type 1
 * wraps the horizontal list in a ContainerView with a white title header, and any other type uses
 * the horizontal list alone. Binding goes through RowHolder.bindRow. Recycling goes through
 * recycleHolder, which detaches the inner adapter so a recycled row drops its old video list.
 */
package com.lordalia.xiaoy.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kt720.edu.adapter.VideoAdapter2;
import com.kt720.edu.widget.ContainerView;
import com.kt720.edu.widget.HorizontalListView;
import com.lordalia.xiaoy.xyinterface.RowItem;
import com.xy51.libcommon.entity.video.VideoBean;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RowItemAdapter extends RecyclerView.Adapter<RowItemAdapter.RowHolder> {
    /**
     * Read on every count, type and bind call, so changes to this list show only after the adapter
     * is notified.
     */
    List<RowItem<VideoBean>> rows;

    public RowItemAdapter(List<RowItem<VideoBean>> rows) {
        this.rows = rows;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {

        bindHolder(holder, position);
    }

    @Override
    public void onViewRecycled(RowHolder holder) {
        recycleHolder(holder);

    }

    public RowHolder createHolder(ViewGroup parent, int viewType) {
        // A horizontal list is created for every holder, either as the root view (GridHolder) or
        // as the content of the container (ContainerHolder).
        HorizontalListView gridView = new HorizontalListView(parent.getContext());

        RowHolder holder;
        if (viewType == 1) {
            ContainerView container = new ContainerView(parent.getContext());
            holder = new ContainerHolder(container, gridView);
        } else {
            holder = new GridHolder(gridView);
        }
        return holder;
    }

    public void bindHolder(RowHolder holder, int position) {
        RowItem<VideoBean> rowItem = rows.get(position);
        holder.bindRow(rowItem);

    }

    public void recycleHolder(RowHolder holder) {
        // Calls the base RecyclerView.Adapter.onViewRecycled, which is empty by default, before
        // the holder detaches its inner adapter.
        super.onViewRecycled(holder);
        holder.unbind();
    }

    @Override
    public int getItemCount() {
        return rows == null ? 0 : rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only reached for positions below getItemCount, which is zero for a null list.
        return rows.get(position).getItemType();
    }

    /**
     * Base holder: each subclass fills its horizontal list from a row and clears it again when
     * recycled.
     */
    static abstract class RowHolder extends RecyclerView.ViewHolder {
        public RowHolder(View itemView) {
            super(itemView);
        }

        abstract void unbind();

        abstract void bindRow(RowItem<VideoBean> item);
    }

    static class ContainerHolder extends RowHolder {

        ContainerView container;
        HorizontalListView gridView;
        TextView title;

        public ContainerHolder(ContainerView container, HorizontalListView gridView) {
            super(container);
            this.container = container;
            this.gridView = gridView;
            // The title view is made once per holder, with 7dp left padding and 15dp top and
            // bottom padding, converted with AutoSizeUtils.
            title = new TextView(container.getContext());
            title.setTextColor(Color.parseColor("#FFFFFF"));
            title.setTextSize(14f);
            title.setPadding(AutoSizeUtils.dp2px(container.getContext(), 7), AutoSizeUtils.dp2px(container.getContext(),
                    15), 0, AutoSizeUtils.dp2px(container.getContext(), 15));
            container.addContentView(gridView);
            container.addHeaderView(title);
        }

        @Override
        void bindRow(RowItem<VideoBean> item) {
            title.setText(item.getName());
            // A new inner adapter is made on every bind, and the row's layout type is passed to it
            // before it is attached.
            VideoAdapter2 videoAdapter = new VideoAdapter2(item.getList());
            videoAdapter.setLayoutType(item.getItemLayoutType());
            gridView.getGridView().setAdapter(videoAdapter);
        }

        @Override
        void unbind() {

            // Setting a null adapter releases the old row's video list, so a recycled holder keeps
            // no data until it is bound again.
            gridView.getGridView().setAdapter(null);
        }
    }

    static class GridHolder extends RowHolder {
        HorizontalListView gridView;

        public GridHolder(View itemView) {
            super(itemView);
            // The root view is the HorizontalListView itself, as created in createHolder for every
            // type other than 1.
            gridView = (HorizontalListView) itemView;
        }

        @Override
        void bindRow(RowItem<VideoBean> item) {
            // Same inner-adapter setup as ContainerHolder, but this row has no title, so the row
            // name is not shown.
            VideoAdapter2 videoAdapter = new VideoAdapter2(item.getList());
            videoAdapter.setLayoutType(item.getItemLayoutType());
            gridView.getGridView().setAdapter(videoAdapter);
        }

        @Override
        void unbind() {

            gridView.getGridView().setAdapter(null);
        }
    }
}
