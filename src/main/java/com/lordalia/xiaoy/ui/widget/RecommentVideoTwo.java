/*
 * Passes a 560 by 315 dp cover size to RecommentVideoItem; nothing else differs.
 */
package com.lordalia.xiaoy.ui.widget;

import android.content.Context;

/**
 * Video tile of a recommendation row, cover 560x315.
 */
public class RecommentVideoTwo extends RecommentVideoItem {

    public RecommentVideoTwo(Context context) {
        super(context, 560, 315);
    }
}
