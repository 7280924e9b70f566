/*
 * Shows PersonalInfo entries as MineInfoView rows, each bound with its position and entry plus the
 * click listener set through setItemClickListener. The listener is read at bind time, so one set
 * before the list first binds reaches every row.
 */
package com.lordalia.xiaoy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lordalia.xiaoy.moduler.ui.customwidget.MineInfoView;
import com.lordalia.xiaoy.ui.viewbean.PersonalInfo;

import java.util.List;

public class MineInfoAdapter extends RecyclerView.Adapter<MineInfoAdapter.MineInfoHolder>{

    private List<PersonalInfo> infos;
    private Context context;
    private MineInfoView.MineInfoClickListener itemClickListener;

    public MineInfoAdapter(Context context, List<PersonalInfo> infos){
        this.context = context;
        this.infos = infos;
    }

    @NonNull
    @Override
    public MineInfoHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        MineInfoView mineInfoView = new MineInfoView(context);
        return new MineInfoHolder(mineInfoView);
    }

    @Override
    public void onBindViewHolder(@NonNull MineInfoHolder mineInfoHolder, int position) {

        // The view gets its index along with the entry.
        mineInfoHolder.mineInfoView.setPersonalInfo(position, infos.get(position));
        // Assigned on every bind, so rebinding picks up the adapter's current listener, including
        // null.
        mineInfoHolder.mineInfoView.setOnItemClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return infos == null ? 0 : infos.size();
    }

    public void setItemClickListener(MineInfoView.MineInfoClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class MineInfoHolder extends RecyclerView.ViewHolder{

        MineInfoView mineInfoView;

        public MineInfoHolder(@NonNull View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder only creates MineInfoView rows.
            mineInfoView = (MineInfoView) itemView;
        }
    }
}
