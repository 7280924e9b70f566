/*
 * Shows WalletDetail entries as YCoinDetailView rows. Each bind passes the position and entry,
 * then the focus listener set through setFocusListener and the stored click listener, both read at
 * bind time.
 */
package com.lordalia.xiaoy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lordalia.xiaoy.moduler.ui.customwidget.YCoinDetailView;
import com.xy51.libcommon.entity.ycoin.WalletDetail;

import java.util.List;

public class WalletDetailAdapter extends RecyclerView.Adapter<WalletDetailAdapter.WalletDetailHolder>{

    private Context context;
    private List<WalletDetail> items;
    private YCoinDetailView.CoinDetailFocusListener focusListener;
    private YCoinDetailView.CoinDetailClickListener itemClickListener;

    public WalletDetailAdapter(Context context, List<WalletDetail> items){
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public WalletDetailHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        YCoinDetailView detailView = new YCoinDetailView(context);
        return new WalletDetailHolder(detailView);
    }

    @Override
    public void onBindViewHolder(@NonNull WalletDetailHolder walletDetailHolder, int position) {
        // The view receives its index as well as its detail entry.
        walletDetailHolder.coinDetailView.setWalletDetail(position, items.get(position));
        walletDetailHolder.coinDetailView.setOnFocusChangeListener(focusListener);
        // Set on every bind, so a recycled row always carries the adapter's current listeners,
        // including null ones.
        walletDetailHolder.coinDetailView.setOnItemClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return items == null ? 0 : items.size();
    }

    public void setFocusListener(YCoinDetailView.CoinDetailFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    public class WalletDetailHolder extends RecyclerView.ViewHolder {

        YCoinDetailView coinDetailView;
        public WalletDetailHolder(@NonNull View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder only creates YCoinDetailView rows.
            coinDetailView = (YCoinDetailView) itemView;
        }
    }
}
