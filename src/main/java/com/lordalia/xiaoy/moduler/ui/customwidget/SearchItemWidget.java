/*
 * A focusable search-result tile that inflates its layout, sizes every child through
 * XiaoYApplication scale helpers, and can overlay a download or unpack progress wheel on a
 * thumbnail. Focus changes on the border view start or cancel a one-second timer; when it fires,
 * the hosting SearchActivity shows a glitter effect over the thumbnail. A zoom and mask fade also
 * run, but only when animationEnabled is true, and no method here sets it. A ContentObserver reads
 * progress rows from a content URI and feeds updateProgressText. The subscription field is shared
 * by the timer, its cancel path and detach.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.data.utils.LogUtils;
import com.lordalia.xiaoy.mgr.ManagedItemStatus;
import com.lordalia.xiaoy.moduler.Utils.FrescoUtils;
import com.lordalia.xiaoy.moduler.Utils.QrCodeUtils;
import com.lordalia.xiaoy.moduler.provider.ContentQueryUtils;
import com.lordalia.xiaoy.ui.activity.SearchActivity;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SearchItemWidget extends FrameLayout {
    /**
     * Decoded once in the constructor at the tip icon's scaled 100x98 size and reused as that
     * icon's image.
     */
    private Bitmap placeholderBitmap;
    public RelativeLayout focusBorder;
    private boolean focused;
    private View maskView;
    /**
     * Even with an empty body, installing this listener makes focusBorder clickable.
     */
    OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };
    /**
     * Installed on focusBorder, so focus is tracked on the border view rather than on the widget
     * itself.
     */
    View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean focused) {
            if (focused) {
                onFocusGained();
            } else {
                onTileFocusLost();
            }
        }
    };
    private RelativeLayout thumbContainer;
    private SimpleDraweeView thumbView;
    private TextView gameNameView;
    private ProgressObserver observer;
    /**
     * Gates both the focus-gain and focus-loss animations; while false, focus changes only start
     * or cancel the glitter timer.
     */
    private boolean animationEnabled = false;
    private int itemWidth, itemHeight;
    private DecimalFormat decimalFormat;
    private ImageView tipIcon;
    private RelativeLayout progressOverlay;
    private ImageView pauseIcon;
    private ProgressWheel progressWheel;
    private DownloadReceiver receiver;
    private ManagedItemStatus status;
    /**
     * Holds the pending one-shot glitter timer; it is replaced on each focus gain and unsubscribed
     * on focus loss or detach.
     */
    private Subscription subscription;

    public SearchItemWidget(Context context) {
        this(context, null);
    }

    public SearchItemWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Steps must run in this order: inflating creates the children that initViews looks up, and
     * initLayout both reads those fields and sets placeholderBitmap into tipIcon.
     */
    public SearchItemWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        placeholderBitmap = QrCodeUtils.decodeBitmap(
                context.getResources(), R.mipmap.bg_hadinstall, XiaoYApplication.int4scalX(100), XiaoYApplication.int4scalX(98));
        LayoutInflater.from(context).inflate(R.layout.widget_search_item, this);
        this.initViews();
        this.initLayout();
    }

    private void initViews() {
        focusBorder = findViewById(R.id.flFocusBorder);
        focusBorder.setOnClickListener(clickListener);
        focusBorder.setOnFocusChangeListener(focusListener);
        this.thumbContainer = findViewById(R.id.rlThumbComtainer);
        this.maskView = findViewById(R.id.viewMask);
        this.thumbView = findViewById(R.id.ivThumb);
        FrescoUtils.initDraweeView(getContext(), thumbView);
        this.gameNameView = findViewById(R.id.tvGameName);
        this.tipIcon = findViewById(R.id.iv_tip);
        this.progressOverlay = findViewById(R.id.rl_progress_overlay);
        this.pauseIcon = findViewById(R.id.iv_pause);
        this.progressWheel = findViewById(R.id.progressBarTwo);
    }

    /**
     * Changes each child's existing LayoutParams in place; because this runs from the constructor,
     * the new sizes are picked up at the first layout pass. Widths use the X scale and heights the
     * Y scale.
     */
    private void initLayout() {
        itemWidth = XiaoYApplication.int4scalX(310);
        itemHeight = XiaoYApplication.int4scalY(454);
        RelativeLayout.LayoutParams thumbContainerParams = (RelativeLayout.LayoutParams) this.thumbContainer.getLayoutParams();
        thumbContainerParams.width = itemWidth;
        thumbContainerParams.height = itemHeight;
        RelativeLayout.LayoutParams maskViewParams = (RelativeLayout.LayoutParams) this.maskView.getLayoutParams();
        maskViewParams.width = itemWidth;
        maskViewParams.height = itemHeight;
        RelativeLayout.LayoutParams thumbViewParams = (RelativeLayout.LayoutParams) this.thumbView.getLayoutParams();
        thumbViewParams.width = itemWidth;
        thumbViewParams.height = itemHeight;
        RelativeLayout.LayoutParams focusBorderParams = (RelativeLayout.LayoutParams) this.focusBorder.getLayoutParams();
        focusBorderParams.width = itemWidth;
        focusBorderParams.height = itemHeight;
        RelativeLayout.LayoutParams gameNameViewParams = (RelativeLayout.LayoutParams) this.gameNameView.getLayoutParams();
        gameNameViewParams.width = itemWidth;
        // Only the name's width and top margin are set here; its height still comes from the
        // inflated layout.
        gameNameViewParams.topMargin = XiaoYApplication.int4scalY(32);
        this.gameNameView.setTextSize(XiaoYApplication.px2sp(30.0F));
        RelativeLayout.LayoutParams tipviewParams = (RelativeLayout.LayoutParams) this.tipIcon.getLayoutParams();
        tipviewParams.width = XiaoYApplication.int4scalX(100);
        // The height is scaled on the X axis like the width, so the icon keeps its 100:98 shape
        // whatever the Y scale is.
        tipviewParams.height = XiaoYApplication.int4scalX(98);
        // Negative margins push the tip icon 3 scaled units beyond the right and top edges of its
        // anchor.
        tipviewParams.rightMargin = -XiaoYApplication.int4scalX(3);
        tipviewParams.topMargin = -XiaoYApplication.int4scalX(3);
        tipIcon.setImageBitmap(placeholderBitmap);
        RelativeLayout.LayoutParams progressOverlayParams = (RelativeLayout.LayoutParams) progressOverlay.getLayoutParams();
        progressOverlayParams.height = itemHeight;
        progressOverlayParams.width = itemWidth;
        RelativeLayout.LayoutParams pauseIconParams = (RelativeLayout.LayoutParams) pauseIcon.getLayoutParams();
        // Unlike the tip icon and the wheel, the pause icon's height uses the Y scale, so it is
        // square only when both scales match.
        pauseIconParams.height = XiaoYApplication.int4scalY(50);
        pauseIconParams.width = XiaoYApplication.int4scalX(50);
        RelativeLayout.LayoutParams progressWheelParams = (RelativeLayout.LayoutParams) progressWheel.getLayoutParams();
        progressWheelParams.width = XiaoYApplication.int4scalX(230);
        progressWheelParams.height = XiaoYApplication.int4scalX(230);
        progressWheel.setRimWidth(XiaoYApplication.int4scalX(8));
        progressWheel.setBarWidth(XiaoYApplication.int4scalX(8));
        progressWheel.setTextSize(XiaoYApplication.int4scalY(35));
    }

    /**
     * Hides the tip, pause and wheel views and unregisters the receiver and the observer. A failed
     * unregister is printed and ignored, so super is still reached.
     */
    @Override
    public void onFinishTemporaryDetach() {
        this.tipIcon.setVisibility(View.INVISIBLE);
        this.pauseIcon.setVisibility(View.INVISIBLE);
        this.progressWheel.setVisibility(View.INVISIBLE);
        try {
            XiaoYApplication.get().unregisterLocalReceiver(this.receiver);
            if (this.observer != null) {
                this.getContext().getContentResolver().unregisterContentObserver(this.observer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even if unregistering threw, so a later detach does not try to unregister the
        // same observer again.
        this.observer = null;
        super.onFinishTemporaryDetach();
    }

    @Override
    protected void onDetachedFromWindow() {
        LogUtils.log("onDetachedFromWindow");
        try {
            // Any failure here is only printed, so the glitter timer is still cancelled and super
            // is still called.
            this.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A glitter tick still pending would show over a tile that is gone.
        if (subscription != null) subscription.unsubscribe();
        super.onDetachedFromWindow();
    }

    /**
     * Shows the overlay and an orange wheel with a bare percentage, e.g. 50 gives text "50%" and
     * wheel progress 180.
     */
    public void setUnPackageYPKProgress(int progress) {
        // Invalidates the parent as well, so the container redraws around the changing overlay.
        if (this.getParent() != null) {
            ((View) this.getParent()).invalidate();
        }
        this.progressWheel.setBarColor(Color.parseColor("#ff6e00"));
        this.progressWheel.setVisibility(View.VISIBLE);
        this.progressOverlay.setVisibility(View.VISIBLE);
        this.progressWheel.setText(progress + "%");
        // the wheel takes degrees: 100% maps to 360
        this.progressWheel.setProgress((int) (progress * 3.6D));
    }

    /**
     * Treats speedKbps as bytes per second, since it divides by 1048576 (1024*1024) for megabytes.
     * For example, 2097152 gives "2.0m/s"; 512000 is below 1 MB, so it gives 512000/1024 =
     * "500.0k/s".
     */
    public void updateProgressText(int progress, float speedKbps) {
        // Built lazily on the first call and reused; the pattern "0.0" always prints one decimal
        // digit, so 2 becomes "2.0".
        if (this.decimalFormat == null) {
            this.decimalFormat = new DecimalFormat("0.0");
        }

        float speedMb = speedKbps / 1048576.0F;
        String speedString;
        if (speedMb >= 1.0F) {
            speedString = this.decimalFormat.format(speedMb) + "m/s";
        } else {
            speedString = this.decimalFormat.format(speedKbps / 1024.0F) + "k/s";
        }

        if (this.getParent() != null) {
            ((View) this.getParent()).invalidate();
        }

        // At 100 or more, the wheel and overlay are hidden and the tip icon is shown. The text and
        // progress below are still written to the now-hidden wheel.
        if (progress >= 100) {
            this.progressWheel.setVisibility(View.INVISIBLE);
            this.progressOverlay.setVisibility(View.GONE);
            this.tipIcon.setVisibility(View.VISIBLE);
        }

        // The newline puts the speed on a second line under the percentage.
        this.progressWheel.setText(progress + "%\n" + speedString);
        this.progressWheel.setProgress((int) (progress * 3.6D));
    }

    /**
     * Column order does not matter to ProgressObserver, which looks up each column by name with
     * getColumnIndex.
     */
    public String[] getProgressProjection() {
        return new String[]{"NAME", "COMPONENT_ID", "_ID", "PACKAGE_NAME", "ICON_URL", "STATUS", "CONTROL", "PATH", "TOTAL_BYTES", "CURRENT_BYTES", "SPEED"};
    }

    /**
     * Created with no Handler. On each change it re-queries its uri and pushes the first row's
     * progress into the owning widget.
     */
    private class ProgressObserver extends ContentObserver {
        SearchItemWidget widget;

        private Uri uri;

        /**
         * Reads the first row, maps STATUS and CONTROL to a ManagedItemStatus and computes a
         * percentage. It sets the pause icon and text colour by status, then always hands the
         * percentage and SPEED to updateProgressText.
         */
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            Cursor cursor = ContentQueryUtils.query(widget.getContext(), uri, this.widget.getProgressProjection());
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex("NAME");
                cursor.getString(nameIndex);

                int controlIndex = cursor.getColumnIndex("CONTROL");
                int control = cursor.getInt(controlIndex);
                int statusIndex = cursor.getColumnIndex("STATUS");
                int status = cursor.getInt(statusIndex);
                int totalBytesIndex = cursor.getColumnIndex("TOTAL_BYTES");
                int totalBytes = cursor.getInt(totalBytesIndex);
                int currentBytesIndex = cursor.getColumnIndex("CURRENT_BYTES");
                int currentBytes = cursor.getInt(currentBytesIndex);

                int speedIndex = cursor.getColumnIndex("SPEED");
                int speed = cursor.getInt(speedIndex);
                widget.status = ManagedItemStatus.from(status, control);
                float current = currentBytes;
                float total = totalBytes;

                // Uses float division, so 3000000 of 12000000 bytes gives 25. With TOTAL_BYTES 0,
                // zero current bytes gives NaN, which casts to 0. Any positive current gives
                // Infinity, which casts to Integer.MAX_VALUE and takes the 100-or-more branch.
                int progress = (int) ((current / total) * 100F);

                // Paused, download-error and network-error rows make the wheel text transparent
                // and show the pause icon. Other states keep the pause icon hidden, and a deleted
                // row hides the overlay.
                if (widget.status != ManagedItemStatus.PAUSED && widget.status != ManagedItemStatus.DOWNLOADERROR && widget.status != ManagedItemStatus.NETWORKERROR) {
                    if (widget.status == ManagedItemStatus.DOWNLOADING) {
                        widget.pauseIcon.setVisibility(View.INVISIBLE);
                        widget.progressWheel.setTextColor(Color.parseColor("#F1F1F1"));
                    } else if (widget.status == ManagedItemStatus.WAITING) {
                        widget.pauseIcon.setVisibility(View.INVISIBLE);
                        widget.progressWheel.setTextColor(Color.parseColor("#F1F1F1"));
                        widget.progressWheel.setText("等待中");
                    } else if (widget.status == ManagedItemStatus.DELETED) {
                        widget.progressOverlay.setVisibility(View.GONE);
                    }

                } else {
                    widget.progressWheel.setTextColor(widget.getResources().getColor(android.R.color.transparent));
                    widget.pauseIcon.setVisibility(View.VISIBLE);
                }

                // Runs for every status, including paused, error and deleted rows.
                widget.updateProgressText(progress, speed);
            }

            // The cursor is closed whether or not a row was found.
            if (cursor != null) {
                cursor.close();
            }
        }

        protected ProgressObserver() {
            super(null);
        }
    }


    private class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent i) {
        }

    }

    /**
     * Emits once after one second, delivering the tick on the main thread. The subscription field
     * is overwritten with the new timer.
     */
    private void scheduleGlitter(){
        subscription = Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        // Observable.timer emits a single Long, so the raw Action1 argument is
                        // cast back to Long.
                        onTimerTick((Long) o);
                    }

                    public void onTimerTick(Long aLong) {
                        showGlitterIfPending();
                    }
                });
    }


    /**
     * Unsubscribes first so a pending tick is dropped, then tells the activity to hide any glitter
     * already shown. The context must be a SearchActivity, or the cast throws.
     */
    private void cancelGlitter(){
        synchronized (this) {
            if (subscription != null) subscription.unsubscribe();
            ((SearchActivity)getContext()).hideGlitter();
        }
    }

    /**
     * Returns early when the timer was already cancelled. The check and the show hold the same
     * lock as cancelGlitter, so a tick cannot show glitter after a completed cancel.
     */
    private void showGlitterIfPending(){
        synchronized (this) {
            if (subscription != null && subscription.isUnsubscribed())
                return;

            ((SearchActivity)getContext()).showGlitter(thumbContainer, null);
        }
    }

    /**
     * Marks the tile focused and optionally plays the zoom-in. It always schedules the glitter,
     * which appears only if focus is still held a second later.
     */
    private void onFocusGained() {
        focused = true;
        AnimatorSet animatorSet;
        if (this.animationEnabled) {
            animatorSet = new AnimatorSet();
            // Zooms the thumbnail to 110% and fades the mask out over 300 ms. onTileFocusLost plays
            // the exact reverse.
            animatorSet.playTogether(ObjectAnimator.ofFloat(thumbView, "scaleX", 1.0F, 1.1F), ObjectAnimator.ofFloat(thumbView, "scaleY", 1.0F, 1.1F), ObjectAnimator.ofFloat(maskView, "alpha", 1.0F, 0F));
            // A factor of 0.8 gives a gentler slow-down than the default factor of 1.0.
            animatorSet.setInterpolator(new DecelerateInterpolator(0.8F));
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animator) {
                    super.onAnimationStart(animator);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                }
            });
            // setDuration returns the same AnimatorSet, so start runs with the 300 ms duration
            // already applied.
            animatorSet.setDuration(300L).start();
        }
        scheduleGlitter();
    }

    /**
     * Cancels and hides the glitter before the optional zoom-out, so the effect never stays over a
     * shrinking tile.
     */
    private void onTileFocusLost() {
        cancelGlitter();
        focused = false;
        if (this.animationEnabled) {
            AnimatorSet animatorSet = new AnimatorSet();
            // Animates from 110% back to 100% and brings the mask back to full opacity, the
            // reverse of onFocusGained.
            animatorSet.playTogether(ObjectAnimator.ofFloat(thumbView, "scaleX", 1.1F, 1.0F), ObjectAnimator.ofFloat(thumbView, "scaleY", 1.1F, 1.0F), ObjectAnimator.ofFloat(maskView, "alpha", 0F, 1.0F));
            animatorSet.setInterpolator(new DecelerateInterpolator(0.8F));
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animator) {
                    super.onAnimationStart(animator);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                }
            });
            animatorSet.setDuration(300L).start();
        }
    }

}
