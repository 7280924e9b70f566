/*
 * A focusable tab for a top bar that inflates its own icon-and-title layout and restyles itself
 * whenever focus changes. setup must run before use, because it stores the two icons, the index
 * and the listener that updateFocusState reads. Key events passing through dispatchKeyEvent set a
 * flag. When focus is lost, that flag decides whether the item keeps a highlighted look or falls
 * back to resetStyle.
 */
package com.lordalia.xiaoy.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.data.utils.LogUtils;

public class TabBarItem extends LinearLayout {

    private View rootView;
    private int normalIcon;
    private int focusIcon;
    private TextView titleView;
    private ImageView iconView;
    private int index;
    private OnItemFocusListener itemFocusListener;
    private boolean keyDownPending;
    private ConstraintLayout contentLayout;

    public interface OnItemFocusListener {
        void onItemFocus(TabBarItem view, int index);
    }

    public TabBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated with attachToRoot false and then added by hand, so the inflated
        // root becomes this layout's child.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_tab_bar_item, this, false);
        addView(rootView);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClickable(true);
        setClipChildren(false);
        iconView = rootView.findViewById(R.id.tab_item_icon);
        titleView = rootView.findViewById(R.id.tab_item_text);
        contentLayout = rootView.findViewById(R.id.item_layout);
    }

    public void setup(int normalIcon, int focusIcon, int index, String title, OnItemFocusListener listener) {
        this.normalIcon = normalIcon;
        this.focusIcon = focusIcon;
        this.index = index;
        this.itemFocusListener = listener;
        iconView.setImageResource(normalIcon);
        titleView.setText(title);
        // Applies the current focus look at once. With no focus and no pending down key, this
        // clears the background and calls resetStyle. The direction argument is never read.
        updateFocusState(-1);
    }

    public int getIndex() {
        return index;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        LogUtils.log("direction-onFocusChanged:" + direction);
        updateFocusState(direction);
    }

    private void updateFocusState(int direction) {
        // hasFocus is true when this view or any descendant holds focus. The listener is called on
        // every gain, so the receiver must tolerate repeats.
        if (hasFocus()) {
            titleView.setTextColor(getResources().getColor(R.color.text_yellow));
            contentLayout.setBackgroundResource(R.drawable.tab_video_bg);
            iconView.setImageResource(normalIcon);
            if (itemFocusListener != null) itemFocusListener.onItemFocus(this, index);
        } else {
            // Focus left after a down or unknown key, so the text turns white and the alternate
            // icon is shown, if one was given, instead of the default style.
            if (keyDownPending) {
                titleView.setTextColor(Color.WHITE);
                if (focusIcon != 0)
                    iconView.setImageResource(focusIcon);
            } else {
                resetStyle();
            }
            // The background highlight is removed on every loss of focus, whichever branch ran
            // above.
            contentLayout.setBackgroundResource(R.color.transparent);
        }
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Remember whether focus leaves by moving down, so the item keeps its selected look
        if (event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN ||
                event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN
        ) {
            // The flag is rewritten on every key event, down and up alike, so it reflects only the
            // most recent key this item saw.
            keyDownPending = true;
        } else {
            keyDownPending = false;
        }
        return super.dispatchKeyEvent(event);
    }

    public void resetStyle() {
        titleView.setTextColor(getResources().getColor(R.color.text_color_drak));
        // A zero resource id means no icon was given, so the current image is left as it is.
        if (normalIcon != 0) iconView.setImageResource(normalIcon);
    }

    public void setTextSize(int textSize) {
        titleView.setTextSize(textSize);
    }

}
