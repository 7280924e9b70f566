/*
 * Binds Main2Activity's three view fields. The constructor looks up each id in the given view and
 * casts it, failing when a view is missing or of the wrong type. unbind then nulls the three
 * fields.
 */
package com.lordalia.xiaoy;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;
import com.lordalia.xiaoy.ui.widget.XYTopTabBarLayout;

public class Main2Activity_ViewBinding implements Unbinder {

    private Main2Activity target;

    public Main2Activity_ViewBinding(Main2Activity target, View view) {
        this.target = target;
        target.mainMineSDV = Utils.findRequiredViewAsType(view, R.id.main_mine_sdv, "field 'mainMineSDV'", SimpleDraweeView.class);
        target.xYTopTabBarLayout = Utils.findRequiredViewAsType(view, R.id.XYTopTabBarLayout, "field 'xYTopTabBarLayout'", XYTopTabBarLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        Main2Activity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mainMineSDV = null;
        target.xYTopTabBarLayout = null;
        target.viewPager = null;
    }
}
