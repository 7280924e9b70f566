/*
 * Immutable focus event for an album view, holding the view, whether it gained focus, and the
 * album's URL, source name and content.
 */
package com.xy51.libcommon.entity.eventbus;

import android.view.View;

public class AlbumFocus {
    public final View view;
    public final boolean hasFocus;
    public final String albumUrl;
    public final String sourceName;
    public final String content;

    public AlbumFocus(View view, boolean hasFocus, String albumUrl, String sourceName, String content) {
        this.view = view;
        this.hasFocus = hasFocus;
        this.albumUrl = albumUrl;
        this.sourceName = sourceName;
        this.content = content;
    }
}
