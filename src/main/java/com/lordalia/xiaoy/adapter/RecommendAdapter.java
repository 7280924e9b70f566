/*
 * Binds RecommendItem entries into a RecyclerView and chooses per row between a
 * game-recommendation widget and an ad widget by view type. getItemViewType returns 2 for every
 * position, so each row takes the recommendation path. The ad branch in createHolder and
 * bindHolder builds an ad item and loads it through XyAdConfig only for view type 1. Each holder
 * keeps an Rx timer subscription that delays autoplay of row 0, and that subscription is cancelled
 * on rebind and on recycle.
 */
package com.lordalia.xiaoy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lordalia.xiaoy.ApiHeaders;
import com.lordalia.xiaoy.listener.ChildFocusPositionListener;
import com.lordalia.xiaoy.moduler.ui.customwidget.SelectionGameAdItem;
import com.lordalia.xiaoy.moduler.ui.customwidget.SelectionItemWidget;
import com.xy51.libcommon.entity.recommend.RecommendItem;
import com.xy51.libxyad.CallbackType;
import com.xy51.libxyad.XyAdConfig;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RecommendHolder> {

    private List<RecommendItem> items;
    private Context context;
    private ChildFocusPositionListener focusListener;

    @Override
    public RecommendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecommendHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * View type 1 builds an ad item. Any other type builds a selection widget that is given the
     * shared child-focus listener once, at creation.
     */
    public RecommendHolder createHolder(ViewGroup parent, int viewType) {
        RecommendHolder holder;
        if (viewType == 1) {
            //广告
            SelectionGameAdItem adItem = new SelectionGameAdItem(context);
            holder = new RecommendHolder(adItem);
        } else {
            //游戏推荐
            SelectionItemWidget itemWidget = new SelectionItemWidget(context);
            itemWidget.setChildFocusPositionListener(focusListener);
            holder = new RecommendHolder(itemWidget);
        }
        return holder;
    }

    public void bindHolder(RecommendHolder holder, int position) {
        RecommendItem item = items.get(position);
        // Type 2 rows have holder.itemWidget set and adItem null; ad rows have the reverse. This
        // branch must therefore match the type createHolder used for the holder.
        if (getItemViewType(position) == 2) {
            holder.itemWidget.bindData(item);
            holder.itemWidget.setPosition(position);
            //执行播放
            cancelPlay(holder);
            if (position == 0) {
                // Only the first row starts playing, 3500 ms after it is bound. The callback is
                // delivered on the main thread because startPlay touches views. A rebind or
                // recycle of the holder cancels its timer.
                holder.playTimer = Observable.timer(3500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    holder.itemWidget.startPlay();
                });
            }

        } else {
            // The ad request carries the item's ad id and the encoded API headers, with the
            // callback type IMMEDIATELY, and loadAd runs on the ad widget.
            XyAdConfig config = new XyAdConfig();
            config.setAdId(item.getAdId());
            config.setHeads(ApiHeaders.getInstance().getEncodedHead());
            config.setCallbackType(CallbackType.IMMEDIATELY);
            holder.adItem.loadAd(config);
        }
    }

    @Override
    public void onViewRecycled(RecommendHolder holder) {
        cancelPlay(holder);
    }

    /**
     * In RxJava 1, unsubscribing a finished or already cancelled subscription has no effect.
     * Because the field is not cleared, later calls simply unsubscribe it again.
     */
    private void cancelPlay(RecommendHolder holder) {
        if (holder.playTimer != null) {
            holder.playTimer.unsubscribe();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    /**
     * The constructor decides from the runtime type of the view which one of itemWidget and adItem
     * is set; the other stays null.
     */
    class RecommendHolder extends RecyclerView.ViewHolder {
        SelectionItemWidget itemWidget;
        SelectionGameAdItem adItem;
        /**
         * Holds the pending delayed startPlay for this holder, or null if no timer was ever
         * started.
         */
        Subscription playTimer;

        public RecommendHolder(View itemView) {
            super(itemView);
            if (itemView instanceof SelectionGameAdItem) {
                adItem = (SelectionGameAdItem) itemView;
            } else {
                itemWidget = (SelectionItemWidget) itemView;
            }
        }
    }

    public RecommendAdapter(Context context, List<RecommendItem> items, ChildFocusPositionListener focusListener) {
        this.context = context;
        this.items = items;
        this.focusListener = focusListener;
    }

    @Override
    public int getItemCount() {
        // items must be non-null here, because this count has no null guard.
        return items.size();
    }
}
