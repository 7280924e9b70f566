/*
 * Passes a 370 by 208 dp cover size to RecommentVideoItem; nothing else differs.
 */
package com.lordalia.xiaoy.ui.widget;

import android.content.Context;

/**
 * Video tile of a recommendation row, cover 370x208.
 */
public class RecommentVideoThree extends RecommentVideoItem {

    public RecommentVideoThree(Context context) {
        super(context, 370, 208);
    }
}
