/*
 * Connects HomePersonalFragment's view fields to its inflated layout and clears them again. The
 * constructor, run through ButterKnife.bind in onCreateView, looks up each id in the given view
 * and assigns it to the matching field. unbind, called from onDestroy, nulls the target and then
 * every field, so the fragment must not touch these views afterwards. Bind and unbind are meant to
 * happen once per binding object; a second unbind throws.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.FocusSearchRelativeLayout;
import com.lordalia.xiaoy.moduler.ui.customwidget.BorderFrameLayout;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.HorizontalGridView;

public class HomePersonalFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null here marks the binding as already cleared.
     */
    private HomePersonalFragment target;

    public HomePersonalFragment_ViewBinding(HomePersonalFragment target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the id is missing from
        // the layout or the view has a different type.
        target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginBtn'", Button.class);
        target.loginBorder = Utils.findRequiredViewAsType(source, R.id.login_border, "field 'loginBorder'", BorderFrameLayout.class);
        target.focusSearch = Utils.findRequiredViewAsType(source, R.id.focus_search, "field 'focusSearch'", FocusSearchRelativeLayout.class);
        target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_no_login, "field 'llNoLogin'", LinearLayout.class);
        target.llHasLogin = Utils.findRequiredViewAsType(source, R.id.ll_has_login, "field 'llHasLogin'", ConstraintLayout.class);
        target.tvYCoin = Utils.findRequiredViewAsType(source, R.id.tv_y_coin, "field 'tvYCoin'", TextView.class);
        target.btnYcoinBorder = Utils.findRequiredViewAsType(source, R.id.btn_ycoin_border, "field 'btnYcoinBorder'", BorderFrameLayout.class);
        target.gridBtns = Utils.findRequiredViewAsType(source, R.id.grid_btns, "field 'gridBtns'", HorizontalGridView.class);
        target.btnBuyYcoin = Utils.findRequiredViewAsType(source, R.id.btn_buy_ycoin, "field 'btnBuyYcoin'", Button.class);
        target.btnBuyVip = Utils.findRequiredViewAsType(source, R.id.btn_buy_vip, "field 'btnBuyVip'", Button.class);
        target.btnVipBorder = Utils.findRequiredViewAsType(source, R.id.btn_vip_border, "field 'btnVipBorder'", BorderFrameLayout.class);
        target.vipTime = Utils.findRequiredViewAsType(source, R.id.vip_time, "field 'vipTime'", TextView.class);
        target.vipTimeOut = Utils.findRequiredViewAsType(source, R.id.vip_time_out, "field 'vipTimeOut'", TextView.class);
        target.buyVipTip = Utils.findRequiredViewAsType(source, R.id.buy_vip_tip, "field 'buyVipTip'", TextView.class);
        // No type is passed here because the verticalLine field is declared as a plain View.
        target.verticalLine = Utils.findRequiredView(source, R.id.vertical_line, "field 'verticalLine'");
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", HorizontalGridView.class);
    }

    @Override
    public void unbind() {
        HomePersonalFragment target = this.target;
        // A second unbind on the same object throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so this object keeps no
        // link to the fragment.
        this.target = null;

        target.loginBtn = null;
        target.loginBorder = null;
        target.focusSearch = null;
        target.llNoLogin = null;
        target.llHasLogin = null;
        target.tvYCoin = null;
        target.btnYcoinBorder = null;
        target.gridBtns = null;
        target.btnBuyYcoin = null;
        target.btnBuyVip = null;
        target.btnVipBorder = null;
        target.vipTime = null;
        target.vipTimeOut = null;
        target.buyVipTip = null;
        target.verticalLine = null;
        target.gridView = null;
    }
}
