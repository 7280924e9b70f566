/*
 * Looks up the six views of a ViewTypeSix (the title, two images, two border frames and the grid)
 * by id inside a source view, and nulls all six on unbind. Each binder unbinds once.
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

public class ViewTypeSix_ViewBinding implements Unbinder {
  private ViewTypeSix target;

  public ViewTypeSix_ViewBinding(ViewTypeSix target, View source) {
    this.target = target;

    // Every lookup is required: an absent id or a mismatched view class throws with the quoted
    // field name. Because border and border1 share a class, only their ids keep them apart.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.border = Utils.findRequiredViewAsType(source, R.id.border, "field 'border'", BorderFrameLayout.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.border1 = Utils.findRequiredViewAsType(source, R.id.border1, "field 'border1'", BorderFrameLayout.class);
    target.horizontalGridView = Utils.findRequiredViewAsType(source, R.id.horizontal_grid_view, "field 'horizontalGridView'", HorizontalGridView.class);
  }

  @Override
  public void unbind() {
    ViewTypeSix target = this.target;
    // Target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image = null;
    target.border = null;
    target.image1 = null;
    target.border1 = null;
    target.horizontalGridView = null;
  }
}
