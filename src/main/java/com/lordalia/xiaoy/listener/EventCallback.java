/*
 * Callback with no arguments. The caller only learns that something changed.
 */
package com.lordalia.xiaoy.listener;

/**
 * Told by a tab when its content changed, so the host can refresh.
 */
public interface EventCallback {
    void onEvent();
}
