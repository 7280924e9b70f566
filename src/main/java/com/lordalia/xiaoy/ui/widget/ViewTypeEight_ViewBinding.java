/*
 * Fills the eleven bound view fields of a ViewTypeEight from a source view by id, then nulls them
 * all again on unbind, so the widget no longer holds its children. The binder keeps the target
 * only between these two calls, and unbind may be called once.
 */
package com.lordalia.xiaoy.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.HorizontalGridView;

public class ViewTypeEight_ViewBinding implements Unbinder {
  private ViewTypeEight target;

  public ViewTypeEight_ViewBinding(ViewTypeEight target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from source, or the view has another type,
    // ButterKnife throws with the quoted field name in the message, so building the widget fails
    // instead of leaving a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.count1 = Utils.findRequiredViewAsType(source, R.id.count1, "field 'count1'", TextView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.count2 = Utils.findRequiredViewAsType(source, R.id.count2, "field 'count2'", TextView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.count3 = Utils.findRequiredViewAsType(source, R.id.count3, "field 'count3'", TextView.class);
    target.horizontalGridView = Utils.findRequiredViewAsType(source, R.id.horizontal_grid_view, "field 'horizontalGridView'", HorizontalGridView.class);
  }

  @Override
  public void unbind() {
    ViewTypeEight target = this.target;
    // The target reference is dropped before the fields, so a repeat unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image1 = null;
    target.title1 = null;
    target.count1 = null;
    target.image2 = null;
    target.title2 = null;
    target.count2 = null;
    target.image3 = null;
    target.title3 = null;
    target.count3 = null;
    target.horizontalGridView = null;
  }
}
