/*
 * Wires CouponView's ButterKnife fields. ButterKnife.bind finds this class by its name, and the
 * constructor looks up each annotated id in the inflated view and stores it cast to the field's
 * type. unbind clears the fields again. It may be called only once: the target is cleared before
 * the fields, so a second call fails at once.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kt720.edu.R;

public class CouponView_ViewBinding implements Unbinder {
  private CouponView target;

  public CouponView_ViewBinding(CouponView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if an id is missing or its view has
    // another type, so the coupon layout must contain every bound view.
    target.gameName = Utils.findRequiredViewAsType(source, R.id.gameName, "field 'gameName'", TextView.class);
    target.couponTime = Utils.findRequiredViewAsType(source, R.id.coupon_time, "field 'couponTime'", TextView.class);
    target.useCondition = Utils.findRequiredViewAsType(source, R.id.use_condition, "field 'useCondition'", TextView.class);
    target.canUseText = Utils.findRequiredViewAsType(source, R.id.can_use_text, "field 'canUseText'", TextView.class);
    target.simmerBorder = Utils.findRequiredViewAsType(source, R.id.simmerBorder, "field 'simmerBorder'", BorderFrameLayout.class);
    target.couponTimeOut = Utils.findRequiredViewAsType(source, R.id.coupon_time_out, "field 'couponTimeOut'", ImageView.class);
    target.picBackground = Utils.findRequiredViewAsType(source, R.id.pic_background, "field 'picBackground'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.verticalDashLine = Utils.findRequiredViewAsType(source, R.id.vertical_dash_line, "field 'verticalDashLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    CouponView target = this.target;
    // A second unbind finds no target left and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameName = null;
    target.couponTime = null;
    target.useCondition = null;
    target.canUseText = null;
    target.simmerBorder = null;
    target.couponTimeOut = null;
    target.picBackground = null;
    target.tvMoney = null;
    target.verticalDashLine = null;
  }
}
