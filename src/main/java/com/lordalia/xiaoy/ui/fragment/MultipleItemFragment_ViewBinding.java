/*
 * Binds MultipleItemFragment's videoGridView field to the source view's grid by resource id,
 * failing at once if it is missing or of the wrong type, and nulls that field again on unbind.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kt720.edu.R;
import com.lordalia.xiaoy.xyinterface.TabVerticalGridView;

public class MultipleItemFragment_ViewBinding implements Unbinder {
  private MultipleItemFragment target;

  public MultipleItemFragment_ViewBinding(MultipleItemFragment target, View source) {
    this.target = target;

    target.videoGridView = Utils.findRequiredViewAsType(source,R.id.gridView, "field 'videoGridView'", TabVerticalGridView.class);
  }

  @Override
  public void unbind() {
    MultipleItemFragment target = this.target;
    // A second unbind throws IllegalStateException, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoGridView = null;
  }
}
