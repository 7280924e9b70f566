/*
 * ButterKnife binding returned by ButterKnife.bind(this, view) in TclPayDialogFragment: the
 * constructor fills gridview and qrImg from the inflated view by id, and unbind, called from the
 * fragment's onDestroyView, nulls them.
 */
package com.lordalia.xiaoy.pay;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.VerticalGridView;

public class TclPayDialogFragment_ViewBinding implements Unbinder {
  private TclPayDialogFragment target;

  public TclPayDialogFragment_ViewBinding(TclPayDialogFragment target, View source) {
    this.target = target;

    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", VerticalGridView.class);
    target.qrImg = Utils.findRequiredViewAsType(source, R.id.qr_img, "field 'qrImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    TclPayDialogFragment target = this.target;
    // Because the first unbind clears target, a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridview = null;
    target.qrImg = null;
  }
}
