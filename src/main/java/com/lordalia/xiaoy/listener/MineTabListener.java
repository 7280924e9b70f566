/*
 * Contract for a host screen that exposes a status display and its tab bar. The meaning of the int
 * status is left to implementers.
 */
package com.lordalia.xiaoy.listener;

import com.lordalia.xiaoy.ui.widget.TopTabBarLayout;

/**
 * A host screen that shows a status for its tabs and hands out its tab bar.
 */
public interface MineTabListener {

    StatusController getStatusController();

    TopTabBarLayout getTabHost();

    interface StatusController {
        void showStatus(int status);
    }
}
