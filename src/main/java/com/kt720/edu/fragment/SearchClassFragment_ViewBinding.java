/*
 * Finds the grade list, subject row, video grid and root layout in the inflated view by id and
 * stores each in the fragment's matching field. findRequiredViewAsType throws if any of them is
 * absent or has another type, so the layout must provide all four. unbind nulls the same fields
 * and drops the reference to the fragment.
 */
package com.kt720.edu.fragment;

import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.VerticalGridView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kt720.edu.R;
import com.kt720.edu.widget.FocusSearchConstraintLayout;
import com.kt720.edu.widget.SearchVerticalGridView;

public class SearchClassFragment_ViewBinding implements Unbinder {
    private SearchClassFragment target;

    public SearchClassFragment_ViewBinding(SearchClassFragment target, View source) {
        this.target = target;

        target.gradeGridView = Utils.findRequiredViewAsType(source, R.id.gradeGridView, "field 'gradeGridView'", VerticalGridView.class);
        target.subjectGridView = Utils.findRequiredViewAsType(source, R.id.subjectGridView, "field 'subjectGridView'", HorizontalGridView.class);
        target.itemGridView = Utils.findRequiredViewAsType(source, R.id.itemGridView, "field 'itemGridView'", SearchVerticalGridView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", FocusSearchConstraintLayout.class);
    }

    @Override
    public void unbind() {
        SearchClassFragment target = this.target;
        // Calling unbind a second time throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, the fragment's view fields are null, and any code that touches them
        // afterwards must allow for that.
        target.gradeGridView = null;
        target.subjectGridView = null;
        target.itemGridView = null;
        target.rootLayout = null;

    }
}
