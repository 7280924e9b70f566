/*
 * Assigns a ViewTypeTwo's title and horizontalGridView from views looked up by id in source, and
 * throws if either is absent or has another type. unbind nulls both.
 */
package com.lordalia.xiaoy.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.HorizontalGridView;

public class ViewTypeTwo_ViewBinding implements Unbinder {
  private ViewTypeTwo target;

  public ViewTypeTwo_ViewBinding(ViewTypeTwo target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.horizontalGridView = Utils.findRequiredViewAsType(source, R.id.horizontal_grid_view, "field 'horizontalGridView'", HorizontalGridView.class);
  }

  @Override
  public void unbind() {
    ViewTypeTwo target = this.target;
    // A repeat unbind throws, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.horizontalGridView = null;
  }
}
