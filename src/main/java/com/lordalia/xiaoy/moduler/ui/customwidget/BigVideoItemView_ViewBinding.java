/*
 * Wires the child views of a BigVideoItemView to its fields and clears them again. The constructor
 * looks each id up in the source view and fails if a view is missing or has another type. unbind
 * may run only once, because the target reference is cleared on the first call.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kt720.edu.R;

public class BigVideoItemView_ViewBinding implements Unbinder {
    private BigVideoItemView target;

    public BigVideoItemView_ViewBinding(BigVideoItemView target, View source) {
        this.target = target;

        // Each lookup names its field, so a failure message points at that field.
        target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
        target.videoItemTitle = Utils.findRequiredViewAsType(source, R.id.video_item_title, "field 'videoItemTitle'", TextView.class);
        target.videoItemDetail = Utils.findRequiredViewAsType(source, R.id.video_item_detail, "field 'videoItemDetail'", TextView.class);
        target.itemLin = Utils.findRequiredViewAsType(source, R.id.item_lin, "field 'itemLin'", RelativeLayout.class);
        target.border = Utils.findRequiredViewAsType(source, R.id.border, "field 'border'", BorderFrameLayout.class);
        target.bigItemVip = Utils.findRequiredViewAsType(source, R.id.big_item_vip, "field 'bigItemVip'", ImageView.class);
    }

    @Override
    public void unbind() {
        BigVideoItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind finds null and throws instead of running
        // twice.
        this.target = null;

        target.itemImg = null;
        target.videoItemTitle = null;
        target.videoItemDetail = null;
        target.itemLin = null;
        target.border = null;
        target.bigItemVip = null;
    }
}
