/*
 * Looks up the mine screen's layout, game grid and bottom tab row in the inflated source and
 * assigns them to the fragment's fields. unbind clears those fields again and throws if called a
 * second time.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.HorizontalGridView;
import com.lordalia.xiaoy.ui.widget.HomeTabBottomLayout;

public class HomeMineFragment_ViewBinding implements Unbinder {
    private HomeMineFragment target;

    @UiThread
    public HomeMineFragment_ViewBinding(HomeMineFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type.
        target.homeMineCL = Utils.findRequiredViewAsType(source, R.id.homeMineCL, "field 'homeMineCL'", ConstraintLayout.class);
        target.homeMineRV = Utils.findRequiredViewAsType(source, R.id.homeMineRV, "field 'homeMineRV'", HorizontalGridView.class);
        target.homeButtomLayout = Utils.findRequiredViewAsType(source, R.id.homeButtomLayout, "field 'homeButtomLayout'", HomeTabBottomLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeMineFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeMineCL = null;
        target.homeMineRV = null;
        target.homeButtomLayout = null;
    }
}
