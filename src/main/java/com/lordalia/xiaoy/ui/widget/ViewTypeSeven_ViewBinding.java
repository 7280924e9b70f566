/*
 * Assigns the five views of a ViewTypeSeven (title, image, border, image1 and the grid) by id from
 * a source view, and nulls the same five fields on unbind.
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

public class ViewTypeSeven_ViewBinding implements Unbinder {
  private ViewTypeSeven target;

  public ViewTypeSeven_ViewBinding(ViewTypeSeven target, View source) {
    this.target = target;

    // Required lookups throw, naming the quoted field, if source lacks the id or the view is not
    // of the requested class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.border = Utils.findRequiredViewAsType(source, R.id.border, "field 'border'", BorderFrameLayout.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.horizontalGridView = Utils.findRequiredViewAsType(source, R.id.horizontal_grid_view, "field 'horizontalGridView'", HorizontalGridView.class);
  }

  @Override
  public void unbind() {
    ViewTypeSeven target = this.target;
    // Because target is cleared before the fields, a repeated unbind throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image = null;
    target.border = null;
    target.image1 = null;
    target.horizontalGridView = null;
  }
}
