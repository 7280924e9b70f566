/*
 * Assigns the four views of a ViewTypeFour (title, image, border and grid) from a source view by
 * id, and sets them back to null on unbind so the widget stops referencing them.
 */
package com.lordalia.xiaoy.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.BorderFrameLayout;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.HorizontalGridView;

public class ViewTypeFour_ViewBinding implements Unbinder {
  private ViewTypeFour target;

  public ViewTypeFour_ViewBinding(ViewTypeFour target, View source) {
    this.target = target;

    // Each required lookup throws, citing the quoted field name, when the id is absent or the view
    // is of another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.border = Utils.findRequiredViewAsType(source, R.id.border, "field 'border'", BorderFrameLayout.class);
    target.horizontalGridView = Utils.findRequiredViewAsType(source, R.id.horizontal_grid_view, "field 'horizontalGridView'", HorizontalGridView.class);
  }

  @Override
  public void unbind() {
    ViewTypeFour target = this.target;
    // Nulling target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image = null;
    target.border = null;
    target.horizontalGridView = null;
  }
}
