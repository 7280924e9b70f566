/*
 * A bottom tab that inflates an icon-and-title layout, shows its focus icon and yellow text while
 * focused, and forwards clicks with its index. setup supplies the icons, index, title and both
 * listeners, and setOnTabClickListener can later replace only the click listener. Focus changes
 * flow through onFocusChanged into updateFocusState, which notifies the focus listener each time
 * focus is gained.
 */
package com.lordalia.xiaoy.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kt720.edu.R;

public class TabBottomItem extends LinearLayout {

    private View rootView;
    private int normalIcon;
    private int focusIcon;
    private TextView titleView;
    private ImageView iconView;
    private int index;
    private OnTabItemFocusListener focusListener;
    private OnTabItemClickListener clickListener;

    public interface OnTabItemFocusListener {
        void onTabItemFocus(TabBottomItem view);
    }

    public interface OnTabItemClickListener {
        void onTabItemClick(View view, int index);
    }

    public TabBottomItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_tab_bottom_item, this, false);
        addView(rootView);
        iconView = rootView.findViewById(R.id.tab_item_icon);
        titleView = rootView.findViewById(R.id.tab_item_text);
        // Clicks on the whole item go through handleClick. It reads the index at click time, so a
        // later setup changes the index it reports.
        setOnClickListener(view -> handleClick(view));
    }

    private void handleClick(View view) {
        // Does nothing until a click listener is supplied, either by setup or by
        // setOnTabClickListener.
        if (clickListener != null) clickListener.onTabItemClick(view, getIndex());
    }

    public void setup(int normalIcon, int focusIcon, int index, String title, OnTabItemFocusListener focusListener,
                      OnTabItemClickListener clickListener) {
        this.normalIcon = normalIcon;
        this.focusIcon = focusIcon;
        this.index = index;
        this.focusListener = focusListener;
        this.clickListener = clickListener;
        iconView.setImageResource(normalIcon);
        titleView.setText(title);
        // Styles the item for its current focus state at once. If the item already has focus, this
        // also fires the focus listener.
        updateFocusState();
    }

    public int getIndex() {
        return index;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        updateFocusState();
    }

    private void updateFocusState() {
        if (hasFocus()) {
            titleView.setTextColor(getResources().getColor(R.color.text_yellow));
            // Zero means no focus icon was given, so the default icon stays.
            if (focusIcon != 0)
                iconView.setImageResource(focusIcon);
            if (focusListener != null) focusListener.onTabItemFocus(this);
        } else {
            resetStyle();
        }
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
    }

    public void resetStyle() {
        // Unfocused titles use the transparent color resource, so the text shows only while the
        // item has focus.
        titleView.setTextColor(getResources().getColor(R.color.transparent));
        if (normalIcon != 0) iconView.setImageResource(normalIcon);
    }

    public void setOnTabClickListener(OnTabItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
