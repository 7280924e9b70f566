/*
 * Shows YRechargeItem entries as YRechargeItemWidget tiles. The constructor loads the yayuan font
 * once through ResourcesCompat, and every widget is built with that same Typeface, so the font is
 * not resolved again for each row. Each bind passes the item and its position, then the shared
 * focus and click listeners.
 */
package com.lordalia.xiaoy.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.YRechargeItemWidget;
import com.xy51.libcommon.entity.ycoin.YRechargeItem;

import java.util.List;

public class RechargeItemAdapter extends RecyclerView.Adapter<RechargeItemAdapter.RechargeItemHolder>{

    private Context context;
    private List<YRechargeItem> items;
    private Typeface typeface;
    private YRechargeItemWidget.RechargeItemClickListener itemClickListener;
    private YRechargeItemWidget.RechargeFocusListener focusListener;

    public RechargeItemAdapter(Context context, List<YRechargeItem> items){
        this.context = context;
        this.items = items;

        // Loaded during construction, so the Context given to the adapter must be able to resolve
        // R.font.yayuan.
        typeface = ResourcesCompat.getFont(context, R.font.yayuan);
    }

    public void setItemClickListener(YRechargeItemWidget.RechargeItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RechargeItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        YRechargeItemWidget rechargeItemWidget = new YRechargeItemWidget(context, typeface);
        return new RechargeItemHolder(rechargeItemWidget);
    }

    @Override
    public void onBindViewHolder(@NonNull RechargeItemHolder holder, int position) {
        YRechargeItem rechargeItem = items.get(position);
        // Unlike most adapters here, the item comes first and the position second.
        holder.rechargeWidget.setRechargeItem(rechargeItem, position);
        holder.rechargeWidget.setOnFocusChangeListener(focusListener);
        // Listeners are read at bind time, so rows bound before setItemClickListener keep their
        // earlier listener until rebound.
        holder.rechargeWidget.setOnItemClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero tiles.
        return items == null ? 0 : items.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    public static class RechargeItemHolder extends RecyclerView.ViewHolder {

        YRechargeItemWidget rechargeWidget;
        public RechargeItemHolder(@NonNull View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder only creates YRechargeItemWidget tiles.
            rechargeWidget = (YRechargeItemWidget) itemView;
        }
    }
}
