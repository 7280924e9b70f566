/*
 * Fills a ViewTypeNine's title and both grid fields from a source view by id and clears them on
 * unbind; each binder can be unbound once.
 */
package com.lordalia.xiaoy.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.HorizontalGridView;

public class ViewTypeNine_ViewBinding implements Unbinder {
  private ViewTypeNine target;

  public ViewTypeNine_ViewBinding(ViewTypeNine target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The two grids are told apart only by their ids, horizontal_grid_view1 and
    // horizontal_grid_view2; swapping the ids would swap which adapter each grid receives.
    target.horizontalGridView1 = Utils.findRequiredViewAsType(source, R.id.horizontal_grid_view1, "field 'horizontalGridView1'", HorizontalGridView.class);
    target.horizontalGridView2 = Utils.findRequiredViewAsType(source, R.id.horizontal_grid_view2, "field 'horizontalGridView2'", HorizontalGridView.class);
  }

  @Override
  public void unbind() {
    ViewTypeNine target = this.target;
    // Throws on a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.horizontalGridView1 = null;
    target.horizontalGridView2 = null;
  }
}
