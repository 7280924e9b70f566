/*
 * Lists games from an online search result, one SearchOnlineItemWidget per game, and hands the
 * same hint TextView to every widget on bind. An optional EmptyCallback reports an empty list. It
 * is called from bindHolder and from a data observer registered by setEmptyListener, which fires
 * on full data-set changes.
 */
package com.lordalia.xiaoy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordalia.xiaoy.moduler.ui.customwidget.SearchOnlineItemWidget;
import com.xy51.libcommon.entity.search.GameResultByOnlineSearch;

import java.util.List;

public class SearchOnlineAdapter extends RecyclerView.Adapter<SearchOnlineAdapter.SearchOnlineHolder> {
    private List<GameResultByOnlineSearch.GamesBean> games;
    private Context context;
    private TextView hint;

    public SearchOnlineAdapter(Context context, List<GameResultByOnlineSearch.GamesBean> games, TextView hint) {
        this.context = context;
        this.games = games;
        this.hint = hint;
    }

    @Override
    public SearchOnlineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SearchOnlineHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * The widget is built from the constructor's context, not from the parent's.
     */
    public SearchOnlineHolder createHolder(ViewGroup parent, int viewType) {
        SearchOnlineItemWidget itemWidget = new SearchOnlineItemWidget(context);
        return new SearchOnlineHolder(itemWidget);
    }

    public void bindHolder(SearchOnlineHolder holder, int position) {
        GameResultByOnlineSearch.GamesBean item = games.get(position);
        // All rows receive the same hint view instance.
        holder.widget.bindData(item, hint);

        if (games.size() == 0) {
            holder.widget.setFocusable(false);
            emptyListener.onEmpty();
        }
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    public interface EmptyCallback {
        void onEmpty();
    }

    private EmptyCallback emptyListener;

    /**
     * Each call adds another observer that keeps the listener passed in that call, so calling this
     * twice makes both listeners fire.
     */
    public void setEmptyListener(EmptyCallback emptyListener) {
        this.emptyListener = emptyListener;
        // An empty list binds no item, so bindHolder never sees it; the list is checked on each
        // data change instead.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only onChanged is overridden, so notifyDataSetChanged triggers this check, while
                // range inserts and removals do not.
                if (games.size() == 0) {
                    emptyListener.onEmpty();
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every position its own type, so RecyclerView
        // never reuses a holder across positions and builds one widget per position.
        return position;
    }

    class SearchOnlineHolder extends RecyclerView.ViewHolder {

        SearchOnlineItemWidget widget;

        public SearchOnlineHolder(View itemView) {
            super(itemView);
            widget = (SearchOnlineItemWidget) itemView;
        }
    }
}
