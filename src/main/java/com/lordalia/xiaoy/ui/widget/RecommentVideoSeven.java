/*
 * Passes a 200 by 112 dp cover size to RecommentVideoItem; nothing else differs.
 */
package com.lordalia.xiaoy.ui.widget;

import android.content.Context;

/**
 * Video tile of a recommendation row, cover 200x112.
 */
public class RecommentVideoSeven extends RecommentVideoItem {

    public RecommentVideoSeven(Context context) {
        super(context, 200, 112);
    }
}
