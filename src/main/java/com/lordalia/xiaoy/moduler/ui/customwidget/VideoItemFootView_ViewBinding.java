/*
 * Connects VideoItemFootView's three annotated fields to the icon and the two text views of its
 * layout, and clears them on unbind. A missing view or one of the wrong type fails its lookup, and
 * unbind may run only once.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kt720.edu.R;

public class VideoItemFootView_ViewBinding implements Unbinder {

    private VideoItemFootView target;

    public VideoItemFootView_ViewBinding(VideoItemFootView target, View source) {
        this.target = target;

        // Each call checks both the id and the view's type; the quoted name identifies the field
        // if the check fails.
        target.findMoreIv = Utils.findRequiredViewAsType(source, R.id.find_more_iv, "field 'findMoreIv'", ImageView.class);
        target.footViewMore = Utils.findRequiredViewAsType(source, R.id.foot_view_more, "field 'footViewMore'", TextView.class);
        target.footViewCount = Utils.findRequiredViewAsType(source, R.id.foot_view_count, "field 'footViewCount'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoItemFootView target = this.target;
        // The first unbind nulls target, so a second call throws here instead of touching fields
        // that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the widget's three fields are null, so code that uses them throws
        // NullPointerException.
        target.findMoreIv = null;
        target.footViewMore = null;
        target.footViewCount = null;
    }
}
