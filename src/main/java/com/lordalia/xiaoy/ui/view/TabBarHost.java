/*
 * Gives callers the host's XYTopTabBarLayout instance through one getter.
 */
package com.lordalia.xiaoy.ui.view;

import com.lordalia.xiaoy.ui.widget.XYTopTabBarLayout;

/**
 * A screen that shows the top tab bar.
 */
public interface TabBarHost {
    XYTopTabBarLayout getXYTopTabBarLayout();
}
