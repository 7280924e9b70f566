/*
 * Builds five focusable TabBottomItems in a horizontal row, one per title, passing each its index
 * i. A single click listener is then fanned out to all of them.
 */
package com.lordalia.xiaoy.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The Mine tab's bottom row: 下载管理, 安装包管理, 应用卸载, 设置, 意见反馈, as tabs 0 to 4.
 */
public class HomeTabBottomLayout extends LinearLayout {
    private static final String[] TITLES = {"下载管理", "安装包管理", "应用卸载", "设置", "意见反馈"};

    public HomeTabBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TITLES.length; i++) {
            TabBottomItem item = new TabBottomItem(context, null);
            item.setFocusable(true);
            item.setup(0, 0, i, TITLES[i], null, null);
            addView(item);
        }
    }

    public void setOnTabClickListener(TabBottomItem.OnTabItemClickListener clickListener) {
        // Every child is cast to TabBottomItem, so only TabBottomItems may be added here; the same
        // listener serves all five tabs.
        for (int i = 0; i < getChildCount(); i++) {
            ((TabBottomItem) getChildAt(i)).setOnTabClickListener(clickListener);
        }
    }
}
