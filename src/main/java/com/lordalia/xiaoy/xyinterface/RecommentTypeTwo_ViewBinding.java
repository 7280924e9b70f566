/*
 * Fills the titled card's five view fields by id from the inflated layout and nulls them on
 * unbind. After unbind the card can no longer reach those children. An instance serves one target,
 * and unbind may run only once.
 */
package com.lordalia.xiaoy.xyinterface;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.BorderFrameLayout;

public class RecommentTypeTwo_ViewBinding implements Unbinder {
    private RecommentTypeTwo target;

    public RecommentTypeTwo_ViewBinding(RecommentTypeTwo target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has the wrong type, and the
        // message names the field. The layout must therefore contain all five views.
        target.image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.titleDetail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_detail, "field 'titleDetail'", TextView.class);
        target.border = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.border, "field 'border'", BorderFrameLayout.class);
        target.vipTag = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vipTag, "field 'vipTag'", ImageView.class);
    }

    @Override
    public void unbind() {
        RecommentTypeTwo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target before nulling the fields makes a repeated unbind throw rather than run
        // twice.
        this.target = null;

        target.image = null;
        target.title = null;
        target.titleDetail = null;
        target.border = null;
        target.vipTag = null;
    }
}
