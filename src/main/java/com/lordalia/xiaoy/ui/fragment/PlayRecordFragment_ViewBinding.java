/*
 * Binds PlayRecordFragment's grid and no-record layout fields to views found by resource id in the
 * source view, failing at once if either is missing or of the wrong type, and nulls both fields
 * again on unbind.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kt720.edu.R;
import com.lordalia.xiaoy.xyinterface.TabVerticalGridView;

public class PlayRecordFragment_ViewBinding implements Unbinder {
  private PlayRecordFragment target;

  public PlayRecordFragment_ViewBinding(PlayRecordFragment target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source,R.id.gridView, "field 'gridView'", TabVerticalGridView.class);
    target.noRecordView = Utils.findRequiredViewAsType(source,R.id.no_record, "field 'noRecordView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlayRecordFragment target = this.target;
    // A second unbind throws IllegalStateException, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.noRecordView = null;
  }
}
