/*
 * Binds DownloadItemWidget's ButterKnife fields. ButterKnife.bind finds this class by its name,
 * and the constructor looks up each id in the inflated view and stores it cast to the declared
 * type. The bound views are the thumbnail, the texts, the progress bar, three DownLoadButton
 * controls and four BorderLayout wrappers. unbind drops every reference and may run only once.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;

public class DownloadItemWidget_ViewBinding implements Unbinder {
  private DownloadItemWidget target;

  public DownloadItemWidget_ViewBinding(DownloadItemWidget target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing or its view has
    // another type, so the download item layout must hold all thirteen bound views.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", SimpleDraweeView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.tvDownloadProgress = Utils.findRequiredViewAsType(source, R.id.tvDownloadProgress, "field 'tvDownloadProgress'", TextView.class);
    target.tvSurplusSize = Utils.findRequiredViewAsType(source, R.id.tvSurplusSize, "field 'tvSurplusSize'", TextView.class);
    target.rlWrapper = Utils.findRequiredViewAsType(source, R.id.rlWrapper, "field 'rlWrapper'", ConstraintLayout.class);
    target.btnPauseOrContinue = Utils.findRequiredViewAsType(source, R.id.btnPauseOrContinue, "field 'btnPauseOrContinue'", DownLoadButton.class);
    target.btnDetail = Utils.findRequiredViewAsType(source, R.id.btnDetail, "field 'btnDetail'", DownLoadButton.class);
    target.btnCancelDownload = Utils.findRequiredViewAsType(source, R.id.btnCancelDownload, "field 'btnCancelDownload'", DownLoadButton.class);
    // BorderLayout is the type expected for these wrappers and for simmerBorder, unlike the
    // BorderFrameLayout bound in CouponView and DetailImageItem.
    target.btnBl = Utils.findRequiredViewAsType(source, R.id.btn_bl, "field 'btnBl'", BorderLayout.class);
    target.btnBlPauseOrContinue = Utils.findRequiredViewAsType(source, R.id.btn_blPauseOrContinue, "field 'btnBlPauseOrContinue'", BorderLayout.class);
    target.btnBlDetail = Utils.findRequiredViewAsType(source, R.id.btn_blDetail, "field 'btnBlDetail'", BorderLayout.class);
    target.simmerBorder = Utils.findRequiredViewAsType(source, R.id.simmerBorder, "field 'simmerBorder'", BorderLayout.class);
  }

  @Override
  public void unbind() {
    DownloadItemWidget target = this.target;
    // Clearing target before the fields makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the widget's references to its views, even if the widget itself
    // stays alive.
    target.ivThumb = null;
    target.tvGameName = null;
    target.mProgressBar = null;
    target.tvDownloadProgress = null;
    target.tvSurplusSize = null;
    target.rlWrapper = null;
    target.btnPauseOrContinue = null;
    target.btnDetail = null;
    target.btnCancelDownload = null;
    target.btnBl = null;
    target.btnBlPauseOrContinue = null;
    target.btnBlDetail = null;
    target.simmerBorder = null;
  }
}
