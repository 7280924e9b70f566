/*
 * Sets TypeTwo's grid field from the inflated layout by id and clears it on unbind; unbind may run
 * only once.
 */
package com.lordalia.xiaoy.xyinterface;

import android.view.View;

import butterknife.Unbinder;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.HorizontalGridView;

public class TypeTwo_ViewBinding implements Unbinder {
  private TypeTwo target;

  public TypeTwo_ViewBinding(TypeTwo target, View source) {
    this.target = target;

    // Throws when the id is absent or belongs to a view of another type.
    target.horizontalGridView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.horizontal_grid_view, "field 'horizontalGridView'", HorizontalGridView.class);
  }

  @Override
  public void unbind() {
    TypeTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.horizontalGridView = null;
  }
}
