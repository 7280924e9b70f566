/*
 * Looks up the video grid and the empty-state layout in the inflated view by id and stores them in
 * the fragment's fields. findRequiredViewAsType throws if either view is absent or has another
 * type, and unbind clears both fields again.
 */
package com.kt720.edu.fragment;

import android.support.v17.leanback.widget.VerticalGridView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kt720.edu.R;

public class AlreadyBuyFragment_ViewBinding implements Unbinder {
    private AlreadyBuyFragment target;

    public AlreadyBuyFragment_ViewBinding(AlreadyBuyFragment target, View source) {
        this.target = target;

        target.videoGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'videoGridView'", VerticalGridView.class);
        target.noBuyView = Utils.findRequiredViewAsType(source, R.id.no_buy_view, "field 'noBuyView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AlreadyBuyFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding may be unbound at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoGridView = null;
        target.noBuyView = null;

    }
}
