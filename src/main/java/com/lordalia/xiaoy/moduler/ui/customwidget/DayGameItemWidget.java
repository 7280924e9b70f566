/*
 * Adds only a Context constructor; all behaviour comes from BaseGameItemWidget.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;

public class DayGameItemWidget extends BaseGameItemWidget {
    
    public DayGameItemWidget(Context context) {
        super(context);
    }
}
