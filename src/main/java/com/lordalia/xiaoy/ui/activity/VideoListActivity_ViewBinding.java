/*
 * Fills the VideoListActivity view fields by looking up their ids in the given root view and
 * clears them again on unbind. ButterKnife.bind in the activity's onCreate finds this class by its
 * name and runs the constructor.
 */
package com.lordalia.xiaoy.ui.activity;

import android.support.v17.leanback.widget.VerticalGridView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;
import com.lordalia.xiaoy.ui.widget.EmptyView;

public class VideoListActivity_ViewBinding implements Unbinder {
    private VideoListActivity target;

    /**
     * Every lookup is a required one, so a missing id or a view of the wrong type fails the
     * binding at once instead of leaving a null field.
     */
    public VideoListActivity_ViewBinding(VideoListActivity target, View source) {
        this.target = target;

        target.mainMineSdv = Utils.findRequiredViewAsType(source, R.id.main_mine_sdv, "field 'mainMineSdv'", SimpleDraweeView.class);
        target.titleVideo = Utils.findRequiredViewAsType(source, R.id.title_video, "field 'titleVideo'", TextView.class);
        target.topLine = Utils.findRequiredViewAsType(source, R.id.top_line, "field 'topLine'", ImageView.class);
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", VerticalGridView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    }

    @Override
    public void unbind() {
        VideoListActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainMineSdv = null;
        target.titleVideo = null;
        target.topLine = null;
        target.gridview = null;
        target.emptyView = null;
    }
}
