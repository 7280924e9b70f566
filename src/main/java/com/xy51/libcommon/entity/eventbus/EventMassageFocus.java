/*
 * Immutable focus event bundling two ints, fp and fresultp, a title string, a URL string and a
 * view, all set once by the constructor.
 */
package com.xy51.libcommon.entity.eventbus;

import android.view.View;

public class EventMassageFocus {
    public final int fp;
    public final int fresultp;
    public final String fresulttitle;
    public final String fresulturl;
    public final View view;

    public EventMassageFocus(int fp, int fresultp, String fresulttitle, String fresulturl, View view) {
        this.fp = fp;
        this.fresultp = fresultp;
        this.fresulttitle = fresulttitle;
        this.fresulturl = fresulturl;
        this.view = view;
    }
}
