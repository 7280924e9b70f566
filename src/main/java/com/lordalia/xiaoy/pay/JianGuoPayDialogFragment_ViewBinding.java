/*
 * Binds the three views the fragment needs, by id, into its fields. Binding fails with an
 * exception naming the field when a view is missing or of the wrong type; unbind clears those
 * fields and the stored target.
 */
package com.lordalia.xiaoy.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kt720.edu.R;

public class JianGuoPayDialogFragment_ViewBinding implements Unbinder {
  private JianGuoPayDialogFragment target;

  public JianGuoPayDialogFragment_ViewBinding(JianGuoPayDialogFragment target, View source) {
    this.target = target;

    target.qrImg1 = Utils.findRequiredViewAsType(source, R.id.qr_img1, "field 'qrImg1'", ImageView.class);
    target.weixin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", TextView.class);
    target.zhifubao = Utils.findRequiredViewAsType(source, R.id.zhifubao, "field 'zhifubao'", TextView.class);
  }

  @Override
  public void unbind() {
    JianGuoPayDialogFragment target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrImg1 = null;
    target.weixin = null;
    target.zhifubao = null;
  }
}
