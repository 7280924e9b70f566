/*
 * Connects ContactCustomerDialogFragment to its inflated layout by finding each of the eight
 * annotated views by id and storing it in the matching fragment field. unbind sets those fields
 * back to null. No listeners are attached, so none are removed.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;
import com.youth.banner.Banner;

public class ContactCustomerDialogFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which marks this binder as used up.
   */
  private ContactCustomerDialogFragment target;

  public ContactCustomerDialogFragment_ViewBinding(ContactCustomerDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails when the fragment binds.
    target.wxTipText = Utils.findRequiredViewAsType(source, R.id.wx_tip_text, "field 'wxTipText'", TextView.class);
    target.titlePhone = Utils.findRequiredViewAsType(source, R.id.title_phone, "field 'titlePhone'", TextView.class);
    target.topLine = Utils.findRequiredViewAsType(source, R.id.top_line, "field 'topLine'", ImageView.class);
    target.ivWechatQr = Utils.findRequiredViewAsType(source, R.id.iv_wechat_qr, "field 'ivWechatQr'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", RelativeLayout.class);
    target.mainMineSdv = Utils.findRequiredViewAsType(source, R.id.main_mine_sdv, "field 'mainMineSdv'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    ContactCustomerDialogFragment target = this.target;
    // A second unbind throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxTipText = null;
    target.titlePhone = null;
    target.topLine = null;
    target.ivWechatQr = null;
    target.banner = null;
    target.radioGroup = null;
    target.phone = null;
    target.mainMineSdv = null;
  }
}
