/*
 * Copies four child views of a RowItemView, looked up by id in the given root view, into that
 * view's fields, and clears them again in unbind. ButterKnife's Utils.findRequiredViewAsType
 * throws if an id is absent or the view is not of the expected type. Call unbind at most once: the
 * first call nulls target, so a second call throws.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.HorizontalGridView;

public class RowItemView_ViewBinding implements Unbinder {
    private RowItemView target;

    public RowItemView_ViewBinding(RowItemView rowItemView, View view) {
        this.target = rowItemView;
        rowItemView.itemTitle = Utils.findRequiredViewAsType(view, R.id.item_title, "field 'itemTitle'", TextView.class);
        rowItemView.bigVideoItem = Utils.findRequiredViewAsType(view, R.id.big_video_item, "field 'bigVideoItem'", BigVideoItemView.class);
        rowItemView.itemGridview = Utils.findRequiredViewAsType(view, R.id.item_gridview, "field 'itemGridview'", HorizontalGridView.class);
        rowItemView.leftHead = Utils.findRequiredViewAsType(view, R.id.left_head, "field 'leftHead'", ImageView.class);
    }

    @Override
    public void unbind() {
        RowItemView rowItemView = this.target;
        if (rowItemView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields is what makes any later unbind call fail fast instead
        // of clearing the fields again.
        this.target = null;
        rowItemView.itemTitle = null;
        rowItemView.bigVideoItem = null;
        rowItemView.itemGridview = null;
        rowItemView.leftHead = null;
    }
}
