/*
 * A centered, focusable, bold text tab with a fixed scaled width and a text color taken from a
 * state selector.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.XiaoYApplication;

public class CategoryTabItem extends TextView {

    /**
     * Incremented per instance so each tab gets its own view id, starting at 0x900001.
     */
    private static int nextViewId = 0x900001;

    public CategoryTabItem(Context context) {
        super(context);

        setGravity(Gravity.CENTER);
        setId(nextViewId++);

        setLayoutParams(new RelativeLayout.LayoutParams(XiaoYApplication.int4scalX(300), ViewGroup.LayoutParams.WRAP_CONTENT));
        setFocusable(true);
        getPaint().setFakeBoldText(true);
        // Without a unit, setTextSize uses scaled pixels (sp).
        setTextSize(26);
        setTextColor(getResources().getColorStateList(R.color.cat_tab_game_selector));
    }
}
