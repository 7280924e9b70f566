/*
 * Passes a 275 by 155 dp cover size to RecommentVideoItem; nothing else differs.
 */
package com.lordalia.xiaoy.ui.widget;

import android.content.Context;

/**
 * Video tile of a recommendation row, cover 275x155.
 */
public class RecommentVideoFour extends RecommentVideoItem {

    public RecommentVideoFour(Context context) {
        super(context, 275, 155);
    }
}
