/*
 * Binds VipListItemView's view fields from a source view by id, and clears them on unbind so the
 * item no longer holds its views.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kt720.edu.R;

public class VipListItemView_ViewBinding implements Unbinder {
    private VipListItemView target;

    /**
     * Each lookup throws when the id is missing or its view is of another type. originalPrice
     * comes from the id text and moneyIcon from the id view.
     */
    public VipListItemView_ViewBinding(VipListItemView target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.originalPrice = Utils.findRequiredViewAsType(source, R.id.text, "field 'originalPrice'", PriceTextView.class);
        target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
        target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", ImageView.class);
        target.moneyIcon = Utils.findRequiredViewAsType(source, R.id.view, "field 'moneyIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        VipListItemView target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding itself stops referencing the item.
        this.target = null;

        target.name = null;
        target.price = null;
        target.originalPrice = null;
        target.discount = null;
        target.bgImg = null;
        target.moneyIcon = null;
    }
}
