/*
 * Looks up the seven views a ViewTypeFive needs by id within a source view and assigns each to its
 * field, then nulls the same seven fields on unbind. One binder serves one bind and unbind cycle.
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

public class ViewTypeFive_ViewBinding implements Unbinder {
  private ViewTypeFive target;

  public ViewTypeFive_ViewBinding(ViewTypeFive target, View source) {
    this.target = target;

    // These lookups are required: a missing id or a wrong view type throws with the quoted field
    // name, so the widget's construction fails instead of leaving, for example, border null for
    // the click listener.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.bigItemTitle = Utils.findRequiredViewAsType(source, R.id.big_item_title, "field 'bigItemTitle'", TextView.class);
    target.bigItemDetail = Utils.findRequiredViewAsType(source, R.id.big_item_detail, "field 'bigItemDetail'", TextView.class);
    target.border = Utils.findRequiredViewAsType(source, R.id.border, "field 'border'", BorderFrameLayout.class);
    target.horizontalGridView = Utils.findRequiredViewAsType(source, R.id.horizontal_grid_view, "field 'horizontalGridView'", HorizontalGridView.class);
    target.vipTag = Utils.findRequiredViewAsType(source, R.id.vipTag, "field 'vipTag'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewTypeFive target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.bigItemTitle = null;
    target.bigItemDetail = null;
    target.border = null;
    target.horizontalGridView = null;
    target.vipTag = null;
    target.title = null;
  }
}
