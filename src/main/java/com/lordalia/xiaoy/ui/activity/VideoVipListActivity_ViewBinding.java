/*
 * Fills the VideoVipListActivity view fields by looking up their ids in the given root view and
 * clears them on unbind. ButterKnife.bind in onCreate finds this class by its name, so the
 * activity's annotated fields are only usable after that call.
 */
package com.lordalia.xiaoy.ui.activity;

import android.support.v17.leanback.widget.HorizontalGridView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kt720.edu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoVipListActivity_ViewBinding implements Unbinder {
    private VideoVipListActivity target;

    /**
     * Each lookup is required and checked for type, so a layout that lacks one of these ids, or
     * uses a different view class, fails the binding immediately.
     */
    public VideoVipListActivity_ViewBinding(VideoVipListActivity target, View source) {
        this.target = target;

        target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", CircleImageView.class);
        target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
        target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
        target.vipTip = Utils.findRequiredViewAsType(source, R.id.vip_tip, "field 'vipTip'", TextView.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        target.girdview = Utils.findRequiredViewAsType(source, R.id.girdview, "field 'girdview'", HorizontalGridView.class);
    }

    @Override
    public void unbind() {
        VideoVipListActivity target = this.target;
        // Unbinding clears target first, so a second call throws instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headImg = null;
        target.vipIcon = null;
        target.tvUserNickname = null;
        target.vipTip = null;
        target.logo = null;
        target.girdview = null;
    }
}
