/*
 * Binds DetailImageItem's ButterKnife fields to views found by id in the inflated layout and
 * clears them on unbind, which may run only once.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;

public class DetailImageItem_ViewBinding implements Unbinder {
  private DetailImageItem target;

  public DetailImageItem_ViewBinding(DetailImageItem target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or its view has another type.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", SimpleDraweeView.class);
    target.simmerBorder = Utils.findRequiredViewAsType(source, R.id.simmerBorder, "field 'simmerBorder'", BorderFrameLayout.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailImageItem target = this.target;
    // Because target is nulled first, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.simmerBorder = null;
    target.tvPic = null;
  }
}
