/*
 * Connects VipItem's expiry text, rotating card and action label to views under source by id and
 * type, throwing if any is missing. unbind nulls the three fields and refuses a second call.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kt720.edu.R;

public class VipItem_ViewBinding implements Unbinder {
    private VipItem target;

    public VipItem_ViewBinding(VipItem target, View source) {
        this.target = target;

        target.vipTimeTv = Utils.findRequiredViewAsType(source, R.id.vip_time_tv, "field 'vipTimeTv'", TextView.class);
        target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
        target.vipText = Utils.findRequiredViewAsType(source, R.id.vip_text, "field 'vipText'", TextView.class);
    }

    @Override
    public void unbind() {
        VipItem target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vipTimeTv = null;
        target.rlVip = null;
        target.vipText = null;
    }
}
