/*
 * Connects VideoHeadView's four annotated fields to the grid, root layout, player view and badge
 * image in its layout, and clears them again on unbind. Each lookup requires the view to exist
 * with the given type, and unbind may run only once.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.support.constraint.ConstraintLayout;
import android.support.v17.leanback.widget.VerticalGridView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kt720.edu.R;
import com.lordalia.xiaoy.ui.widget.XyPlayerView;

public class VideoHeadView_ViewBinding implements Unbinder {

    private VideoHeadView target;

    public VideoHeadView_ViewBinding(VideoHeadView target, View source) {
        this.target = target;

        // Each call checks both the id and the view's type; the quoted name identifies the field
        // if the check fails.
        target.rightGridview = Utils.findRequiredViewAsType(source, R.id.right_gridview, "field 'rightGridview'", VerticalGridView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
        target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", XyPlayerView.class);
        target.headViewIv = Utils.findRequiredViewAsType(source, R.id.head_view_iv, "field 'headViewIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        VideoHeadView target = this.target;
        // The first unbind clears target, so a second call reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the widget's references to these views; using them after unbind
        // throws NullPointerException.
        target.rightGridview = null;
        target.rootLayout = null;
        target.playerView = null;
        target.headViewIv = null;
    }
}
