/*
 * Lists VIP price packages in a RecyclerView, one VipListItemView per package, binding each row
 * with its package entry. A click listener supplied through setClickListener is attached to rows
 * as they bind.
 */
package com.lordalia.xiaoy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lordalia.xiaoy.moduler.ui.customwidget.VipListItemView;
import com.xy51.libcommon.entity.VideoPriceList;

import java.util.List;

public class VipListAdapter extends RecyclerView.Adapter<VipListAdapter.VipListViewHolder> {

    private Context context;
    private List<VideoPriceList.VipPacListInfoBean> vipPackages;
    private VipListItemView.ItemClickListener clickListener;

    public VipListAdapter(Context context, List<VideoPriceList.VipPacListInfoBean> vipPackages) {
        this.context = context;
        this.vipPackages = vipPackages;
    }

    @Override
    public VipListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VipListViewHolder(new VipListItemView(context));
    }

    @Override
    public void onBindViewHolder(VipListViewHolder holder, int position) {
        holder.item.bind(vipPackages.get(position));
        // With no click listener set, a row is bound with data only. Any listener a recycled view
        // kept from an earlier bind stays in place.
        if (clickListener != null) {
            holder.item.setOnItemClickListener(clickListener);
        }
    }

    public void setClickListener(VipListItemView.ItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null package list is shown as empty.
        return vipPackages == null ? 0 : vipPackages.size();
    }

    class VipListViewHolder extends RecyclerView.ViewHolder {
        VipListItemView item;

        public VipListViewHolder(View view) {
            super(view);
            item = (VipListItemView) view;
        }
    }
}
