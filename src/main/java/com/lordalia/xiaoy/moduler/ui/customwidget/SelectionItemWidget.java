/*
 * Keeps a card's item and list position and forwards its focus changes to a listener. It passes
 * itself so the list knows which card moved.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.graphics.Rect;

import com.lordalia.xiaoy.listener.ChildFocusPositionListener;
import com.xy51.libcommon.entity.recommend.RecommendItem;

/**
 * Game card of the recommendation list. It tells the list when it gains or loses focus; the card
 * at position 0 is started (shown selected) by the list.
 */
public class SelectionItemWidget extends BaseGameItemWidget {

    /**
     * Optional; null means focus changes are not reported.
     */
    private ChildFocusPositionListener childFocusPositionListener;
    private RecommendItem item;
    private int position;

    public SelectionItemWidget(Context context) {
        super(context);
    }

    public void setChildFocusPositionListener(ChildFocusPositionListener listener) {
        this.childFocusPositionListener = listener;
    }

    public void bindData(RecommendItem item) {
        this.item = item;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void startPlay() {
        // Only sets the view's selected state.
        setSelected(true);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (childFocusPositionListener != null) {
            // Called after super, so the card's own focus state is already updated when the list
            // hears of it. It fires for both gain and loss.
            childFocusPositionListener.currentFocusChildItemPosition(this, gainFocus);
        }
    }
}
