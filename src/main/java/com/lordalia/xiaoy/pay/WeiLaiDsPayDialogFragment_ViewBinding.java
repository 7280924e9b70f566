/*
 * ButterKnife binding returned by ButterKnife.bind in WeiLaiDsPayDialogFragment.onCreateView: the
 * constructor looks up gridview and qrImg in the inflated view by id, and unbind, called from
 * onDestroyView, nulls both fields.
 */
package com.lordalia.xiaoy.pay;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.VerticalGridView;

public class WeiLaiDsPayDialogFragment_ViewBinding implements Unbinder {
  private WeiLaiDsPayDialogFragment target;

  public WeiLaiDsPayDialogFragment_ViewBinding(WeiLaiDsPayDialogFragment target, View source) {
    this.target = target;

    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", VerticalGridView.class);
    target.qrImg = Utils.findRequiredViewAsType(source, R.id.qr_img, "field 'qrImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    WeiLaiDsPayDialogFragment target = this.target;
    // Clearing target first makes any second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridview = null;
    target.qrImg = null;
  }
}
