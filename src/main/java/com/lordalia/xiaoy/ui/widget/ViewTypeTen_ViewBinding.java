/*
 * Looks up the horizontal grid and title views by id in the source view and stores them in the
 * matching fields of a ViewTypeTen. unbind later nulls those fields and the stored target.
 */
package com.lordalia.xiaoy.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.HorizontalGridView;

public class ViewTypeTen_ViewBinding implements Unbinder {
  private ViewTypeTen target;

  public ViewTypeTen_ViewBinding(ViewTypeTen target, View source) {
    this.target = target;

    target.horizontalGridView = Utils.findRequiredViewAsType(source, R.id.horizontal_grid_view, "field 'horizontalGridView'", HorizontalGridView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewTypeTen target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.horizontalGridView = null;
    target.title = null;
  }
}
