package com.lordalia.xiaoy.listener;

/**
 * A row widget asks its list to drop the row's item.
 */
public interface RemoveChildItemListener {
    void removeChildItem(Object item);
}
