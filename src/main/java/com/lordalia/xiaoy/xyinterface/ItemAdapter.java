/*
 * Drives a RecyclerView of grouped rows from a list of RowGroup, where each group's type code
 * picks which row view to build. getItemViewType returns the group's type, createItemHolder maps
 * that code to a view that must implement GroupView, bindItemHolder hands the group at that
 * position to the view's bind, and recycleViewHolder calls clear so the row lets go of its inner
 * adapter. The list is kept by reference, so changes to it show only after the adapter's usual
 * notify calls.
 */
package com.lordalia.xiaoy.xyinterface;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lordalia.xiaoy.ui.widget.ViewTypeFive;
import com.lordalia.xiaoy.ui.widget.ViewTypeThree;
import com.lordalia.xiaoy.ui.widget.ViewTypeTwo;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

    /**
     * Shared with the caller; every position used below indexes straight into this list.
     */
    private List<RowGroup> items;

    public ItemAdapter(List<RowGroup> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Type codes set by VideoGroupFactory.buildGroups: 222 for one or two videos, 333 for three,
     * 624 for the titled first two of four or six-plus, 2 for the rest of four, 5 for five, 9 for
     * the four-video group after a six-plus title. A code with no case returns null.
     */
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder = null;
        switch (viewType) {
            case 333:
                holder = new ItemViewHolder(new ViewTypeThree(parent.getContext()));
                break;
            case 222:
                holder = new ItemViewHolder(new ViewTypeTwo(parent.getContext()));
                break;
            case 2:
                holder = new ItemViewHolder(new TypeTwo(parent.getContext()));
                break;
            case 5:
                holder = new ItemViewHolder(new ViewTypeFive(parent.getContext()));
                break;
            case 624:
                holder = new ItemViewHolder(new ViewTypeTwoTitle(parent.getContext()));
                break;
            case 835:
                holder = new ItemViewHolder(new ViewTypeThreeTitle(parent.getContext()));
                break;
            case 945:
                holder = new ItemViewHolder(new ViewTypeNineTitle(parent.getContext()));
                break;
            case 8:
                holder = new ItemViewHolder(new TypeSeven(parent.getContext()));
                break;
            case 9:
                holder = new ItemViewHolder(new TypeMore(parent.getContext()));
                break;
            default:

                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    public void bindItemHolder(ItemViewHolder holder, int position) {
        holder.content.bind(items.get(position));
    }

    @Override
    public void onViewRecycled(@NonNull ItemViewHolder holder) {
        recycleViewHolder(holder);
    }

    public void recycleViewHolder(ItemViewHolder holder) {
        // Super runs first, then clear, so the view no longer holds the previous group's adapter
        // when it is reused for another position.
        super.onViewRecycled(holder);
        holder.content.clear();
    }
    @Override
    public int getItemViewType(int position) {
        // The group's own type code is the view type, which is why createItemHolder switches on
        // these same numbers.
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 持有条目视图的ViewHolder
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        GroupView content;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The item view must implement GroupView; any other view throws ClassCastException
            // here, when the holder is created rather than when it is bound.
            this.content = (GroupView) itemView;
        }
    }


}
