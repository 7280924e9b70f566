package com.xy51.libcommon.callback;

/**
 * A page that may consume the Back key before its activity does.
 */
public interface BackPressHandler {
    /**
     * @return true when Back was handled
     */
    boolean onBackPressed();
}
