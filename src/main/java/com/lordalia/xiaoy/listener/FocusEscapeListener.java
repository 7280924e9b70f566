/*
 * Callback with no arguments, fired when focus should leave the page.
 */
package com.lordalia.xiaoy.listener;

/**
 * Told when focus should leave a page for its host (e.g. Back on the Mine tab).
 */
public interface FocusEscapeListener {
    void onFocusEscape();
}
