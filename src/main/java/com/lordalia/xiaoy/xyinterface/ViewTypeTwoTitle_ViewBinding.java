/*
 * Links a ViewTypeTwoTitle's title and leanback HorizontalGridView fields to the views with those
 * ids under a source view, and fails right away if one is missing or has the wrong type. unbind
 * nulls both fields and forgets the target, so it works only once; a second call throws
 * IllegalStateException.
 */
package com.lordalia.xiaoy.xyinterface;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kt720.edu.R;

public class ViewTypeTwoTitle_ViewBinding implements Unbinder {
    private ViewTypeTwoTitle target;

    @UiThread
    public ViewTypeTwoTitle_ViewBinding(ViewTypeTwoTitle target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.horizontalGridView = Utils.findRequiredViewAsType(source, R.id.horizontal_grid_view, "field 'horizontalGridView'", HorizontalGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewTypeTwoTitle target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.horizontalGridView = null;
    }
}
