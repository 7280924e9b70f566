/*
 * Builds a row of top-bar tabs, each either a picture tab (XYTopBarPic) or a text tab
 * (XYTopBarText) chosen from the item's flag. getItemViewType maps flag 1 to TYPE_PIC and any
 * other flag to TYPE_TEXT. createHolder builds the matching view, and bindHolder passes the item
 * and the shared tab listener to it. The listener is read at bind time, so setTabListener must run
 * before rows are bound, or rows bound earlier keep the old value.
 */
package com.lordalia.xiaoy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lordalia.xiaoy.listener.TopBarItemListener;
import com.lordalia.xiaoy.ui.widget.XYTopBarPic;
import com.lordalia.xiaoy.ui.widget.XYTopBarText;
import com.xy51.libcommon.entity.video.TopBarItemBean;

import java.util.List;

public class TopBarAdapter extends RecyclerView.Adapter<TopBarAdapter.TopBarHolder> {
    private List<TopBarItemBean> items;
    private Context context;
    private TopBarItemListener tabListener;
    /**
     * These two constants are the only view types getItemViewType returns, and createHolder and
     * bindHolder branch on them.
     */
    private final int TYPE_PIC = 1;
    private final int TYPE_TEXT = 2;

    @Override
    public TopBarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(TopBarHolder holder, int position) {
        bindHolder(holder, position);
    }

    public TopBarAdapter(Context context, List<TopBarItemBean> items) {
        this.context = context;
        this.items = items;
    }


    public void setTabListener(TopBarItemListener tabListener) {
        this.tabListener = tabListener;
    }

    public TopBarHolder createHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Any type other than TYPE_TEXT gets a picture view, which matches the TYPE_PIC case.
        if (viewType == TYPE_TEXT) {
            view = new XYTopBarText(context);
        } else {
            view = new XYTopBarPic(context);
        }
        return new TopBarHolder(view);
    }

    public void bindHolder(TopBarHolder holder, int position) {
        TopBarItemBean item = items.get(position);
        // The type is computed again from the item's flag, so it matches the view the holder was
        // created with, and the field used here is the non-null one.
        switch (getItemViewType(position)) {
            case TYPE_PIC:
                holder.picView.setTopBarItem(item);
                // The listener may still be null if setTabListener was never called; it is passed
                // on as is.
                holder.picView.setTabFocusChangeListener(tabListener);
                break;
            case TYPE_TEXT:
                holder.textView.setTopBarItem(item);
                holder.textView.setTabFocusChangeListener(tabListener);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        TopBarItemBean item = items.get(position);
        if (item.getFlag() == 1) {
            return TYPE_PIC;
        } else {
            return TYPE_TEXT;
        }
    }

    @Override
    public int getItemCount() {
        // items must be non-null here, because this count has no null guard.
        return items.size();
    }

    static class TopBarHolder extends RecyclerView.ViewHolder {
        XYTopBarText textView;
        XYTopBarPic picView;

        /**
         * The view's runtime type sets exactly one of textView and picView; the other stays null.
         */
        public TopBarHolder(View itemView) {
            super(itemView);
            if (itemView instanceof XYTopBarText) {
                textView = (XYTopBarText) itemView;
            }
            if (itemView instanceof XYTopBarPic) {
                picView = (XYTopBarPic) itemView;
            }
        }
    }
}
