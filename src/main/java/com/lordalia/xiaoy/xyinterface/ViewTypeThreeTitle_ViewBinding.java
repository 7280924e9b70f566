/*
 * Connects a ViewTypeThreeTitle's title and horizontalGridView fields to the views found by id
 * under a given source view, and clears them again on unbind. The constructor fails if either id
 * is missing or has the wrong type. unbind works once, since it forgets the target and throws on a
 * second call.
 */
package com.lordalia.xiaoy.xyinterface;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.HorizontalGridView;

public class ViewTypeThreeTitle_ViewBinding implements Unbinder {
    private ViewTypeThreeTitle target;

    @UiThread
    public ViewTypeThreeTitle_ViewBinding(ViewTypeThreeTitle target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.horizontalGridView = Utils.findRequiredViewAsType(source, R.id.horizontal_grid_view, "field 'horizontalGridView'", HorizontalGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewTypeThreeTitle target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.horizontalGridView = null;
    }
}
