/*
 * Fills the card's three view fields by id from the inflated layout and clears them on unbind.
 * ButterKnife.bind finds this class through the target class's name.
 */
package com.lordalia.xiaoy.xyinterface;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.BorderFrameLayout;

public class RecommentTypeTwoSecond_ViewBinding implements Unbinder {
  private RecommentTypeTwoSecond target;

  public RecommentTypeTwoSecond_ViewBinding(RecommentTypeTwoSecond target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // hold all three views.
    target.image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.border = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.border, "field 'border'", BorderFrameLayout.class);
    target.vipTag = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vipTag, "field 'vipTag'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecommentTypeTwoSecond target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.border = null;
    target.vipTag = null;
  }
}
