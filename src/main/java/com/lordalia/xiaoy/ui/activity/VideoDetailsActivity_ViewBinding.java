/*
 * Connects the views of the video details layout to VideoDetailsActivity's fields and wires the
 * buy button to its onViewClicked handler. The constructor looks up every field by resource id,
 * requiring each view to be present and of the declared type. It also attaches a debouncing click
 * listener to the buy button. unbind reverses this work: it nulls each field and removes the click
 * listener. It may run only once and throws IllegalStateException if called again.
 */
package com.lordalia.xiaoy.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.HorizontalGridView;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private VideoDetailsActivity target;

  /**
   * Kept apart from target.buyBtn so unbind can still remove the listener after the activity's
   * field is nulled.
   */
  private View buyView;

  public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
    this.target = target;

    // Fails with the quoted field description if the id is missing from the layout or the view is
    // of another type.
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvVideoDesc = Utils.findRequiredViewAsType(source, R.id.tv_video_desc, "field 'tvVideoDesc'", TextView.class);
    target.rvRecommendVideo = Utils.findRequiredViewAsType(source, R.id.rv_recommend_video, "field 'rvRecommendVideo'", HorizontalGridView.class);
    target.rvEpisodes = Utils.findRequiredViewAsType(source, R.id.rv_episodes, "field 'rvEpisodes'", HorizontalGridView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", SimpleDraweeView.class);
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTab'", HorizontalGridView.class);
    target.mainMineSdv = Utils.findRequiredViewAsType(source, R.id.main_mine_sdv, "field 'mainMineSdv'", SimpleDraweeView.class);
    target.detailsIcon = Utils.findRequiredViewAsType(source, R.id.details_icon, "field 'detailsIcon'", ImageView.class);
    target.llBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_base_info, "field 'llBaseInfo'", LinearLayout.class);
    target.llEpisodes = Utils.findRequiredViewAsType(source, R.id.ll_episodes, "field 'llEpisodes'", LinearLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    View view;
    // Looked up as a plain View first, so the same instance can carry the click listener and then
    // be cast for the field.
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'onViewClicked'");
    target.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", LinearLayout.class);
    buyView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before the main thread
    // has finished with the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.buyIcon = Utils.findRequiredViewAsType(source, R.id.buy_icon, "field 'buyIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoTitle = null;
    target.tvYear = null;
    target.tvStatus = null;
    target.tvCount = null;
    target.tvVideoDesc = null;
    target.rvRecommendVideo = null;
    target.rvEpisodes = null;
    target.ivVip = null;
    target.ivPic = null;
    target.rvTab = null;
    target.mainMineSdv = null;
    target.detailsIcon = null;
    target.llBaseInfo = null;
    target.llEpisodes = null;
    target.text = null;
    target.buyBtn = null;
    target.buyIcon = null;

    // Removing the listener drops its reference to the activity through the captured target.
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
