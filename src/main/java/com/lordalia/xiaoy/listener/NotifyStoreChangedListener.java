package com.lordalia.xiaoy.listener;

/**
 * A row widget tells its screen that the stored downloads changed, so the title can refresh.
 */
public interface NotifyStoreChangedListener {
    void notifyStoreChanged();
}
