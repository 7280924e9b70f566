/*
 * Shows GameItem entries as HomeMineItemWidget rows and, when told at construction that there is
 * an award, puts focus on one chosen row. hasAward and awardFocusPosition are fixed in the
 * constructor; each bind logs both and requests focus when the bound position matches. Because
 * getItemViewType returns the position, each widget is only rebound at the position it was built
 * for.
 */
package com.lordalia.xiaoy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lordalia.xiaoy.data.utils.LogUtils;
import com.lordalia.xiaoy.listener.ChildFocusPositionListener;
import com.lordalia.xiaoy.moduler.ui.customwidget.HomeMineItemWidget;
import com.xy51.libcommon.entity.mine.GameItem;

import java.util.List;

public class HomeMineAdapter extends RecyclerView.Adapter<HomeMineAdapter.HomeMineHolder> {

    private Context context;
    private List<GameItem> items;

    private ChildFocusPositionListener childFocusPositionListener;
    private boolean hasAward;
    /**
     * Index of the row to focus when hasAward is true; it is compared with the bind position, so a
     * value at or beyond the list size never matches any row.
     */
    private int awardFocusPosition;


    public HomeMineAdapter(ChildFocusPositionListener childFocusPositionListener, Context context, List<GameItem> items,
                           boolean hasAward, int awardFocusPosition) {
        this.childFocusPositionListener = childFocusPositionListener;
        this.context = context;
        this.items = items;
        this.hasAward = hasAward;
        this.awardFocusPosition = awardFocusPosition;
    }

    class HomeMineHolder extends RecyclerView.ViewHolder {

        HomeMineItemWidget mineItemWidget;

        public HomeMineHolder(HomeMineItemWidget widget) {
            super(widget);
            this.mineItemWidget = widget;
        }
    }

    @NonNull
    @Override
    public HomeMineHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        HomeMineItemWidget homeMineItemWidget = new HomeMineItemWidget(context);
        // Attached once per widget at creation rather than on every bind.
        homeMineItemWidget.setChildFocusPositionListener(childFocusPositionListener);
        return new HomeMineHolder(homeMineItemWidget);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMineHolder holder, int position) {
        GameItem item = items.get(position);
        holder.mineItemWidget.setGameItem(item);
        LogUtils.log("setFocusPos-->" + hasAward + "--awardFocusPosition-->" + awardFocusPosition);
        // Focus is requested during bind, so it happens every time that row binds; for example,
        // with awardFocusPosition 2 the third row takes focus whenever it is bound.
        if (hasAward && position == awardFocusPosition) {
            LogUtils.log("holder.mineItemWidget.requestFocus()");
            holder.mineItemWidget.requestFocus();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // The list must not be null; its size is read without a guard.
        return items.size();
    }
}
