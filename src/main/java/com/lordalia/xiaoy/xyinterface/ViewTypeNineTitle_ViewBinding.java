/*
 * Sets the titled row's title and grid fields from the inflated layout by id and nulls both on
 * unbind.
 */
package com.lordalia.xiaoy.xyinterface;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.HorizontalGridView;

public class ViewTypeNineTitle_ViewBinding implements Unbinder {
  private ViewTypeNineTitle target;

  public ViewTypeNineTitle_ViewBinding(ViewTypeNineTitle target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or holds another type of view, so the layout must
    // contain both views.
    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.horizontalGridView1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.horizontal_grid_view1, "field 'horizontalGridView1'", HorizontalGridView.class);
  }

  @Override
  public void unbind() {
    ViewTypeNineTitle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes a repeated unbind throw.
    this.target = null;

    target.title = null;
    target.horizontalGridView1 = null;
  }
}
