/*
 * Fills the eight view fields of an XYTopTabBarLayout from views looked up by id in the source
 * view, each checked against its expected type. unbind sets all eight back to null along with the
 * stored target. The field names passed as strings appear in the error when an id is missing from
 * the inflated layout, so a renamed id or removed view shows up at bind time rather than as a null
 * later on.
 */
package com.lordalia.xiaoy.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kt720.edu.R;
import com.lordalia.xiaoy.xyinterface.TabHorizontalGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class XYTopTabBarLayout_ViewBinding implements Unbinder {
  private XYTopTabBarLayout target;

  public XYTopTabBarLayout_ViewBinding(XYTopTabBarLayout target, View source) {
    this.target = target;

    target.avatarIcon = Utils.findRequiredViewAsType(source, R.id.avatar_icon, "field 'avatarIcon'", CircleImageView.class);
    target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", RelativeLayout.class);
    // The crownIcon field is filled from the id icon_small_crow, so search the layout for that id
    // when tracing this view.
    target.crownIcon = Utils.findRequiredViewAsType(source, R.id.icon_small_crow, "field 'crownIcon'", ImageView.class);
    target.vipText = Utils.findRequiredViewAsType(source, R.id.vip_text, "field 'vipText'", TextView.class);
    target.vipButton = Utils.findRequiredViewAsType(source, R.id.vip_ll, "field 'vipButton'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", TabHorizontalGridView.class);
  }

  @Override
  public void unbind() {
    XYTopTabBarLayout target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIcon = null;
    target.vipIcon = null;
    target.tvUserNickname = null;
    target.llUserInfo = null;
    target.crownIcon = null;
    target.vipText = null;
    target.vipButton = null;
    target.gridView = null;
  }
}
