/*
 * Looks up the grid, the header image and the empty view by id in the source view and assigns them
 * to a YCoinDetailActivity's fields. unbind clears those fields and drops the held target.
 * Butterknife's required lookups throw if an id is missing or the view has another type.
 */
package com.lordalia.xiaoy.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.VerticalGridView;
import com.lordalia.xiaoy.ui.widget.EmptyView;

public class YCoinDetailActivity_ViewBinding implements Unbinder {
  private YCoinDetailActivity target;

  public YCoinDetailActivity_ViewBinding(YCoinDetailActivity target, View source) {
    this.target = target;

    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", VerticalGridView.class);
    target.mainMineSdv = Utils.findRequiredViewAsType(source, R.id.main_mine_sdv, "field 'mainMineSdv'", SimpleDraweeView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    YCoinDetailActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridview = null;
    target.mainMineSdv = null;
    target.emptyView = null;
  }
}
