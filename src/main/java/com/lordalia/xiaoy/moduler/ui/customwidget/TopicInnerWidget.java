/*
 * Shows one game in a topic grid: its thumbnail, its name and an install tip based on comparing
 * the installed package version with the game's version. A click opens the game's detail page.
 * setGameIntro fills the views and, once for each time TopicInnerAdapter.autoLoad is set, posts
 * the game's info as an album focus event; every later focus gain posts the same event. Gaining or
 * losing focus swaps the name colour and plays one of two matching animations that enlarge and
 * lift the cell and its border. Each animation cancels the other, so their property changes never
 * overlap.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.lordalia.xiaoy.adapter.TopicInnerAdapter;
import com.lordalia.xiaoy.moduler.Utils.FrescoUtils;
import com.lordalia.xiaoy.moduler.Utils.PackageUtils;
import com.lordalia.xiaoy.revised.utils.ClickTracker;
import com.lordalia.xiaoy.revised.utils.EventPoster;
import com.lordalia.xiaoy.ui.activity.DetailActivity;
import com.xy51.libcommon.Analytics;
import com.xy51.libcommon.entity.game.GameIntro;

/**
 * Grid item view widget.
 */
public class TopicInnerWidget extends RelativeLayout {
    protected Context context;
    private BorderFrameLayout border;
    private GameIntro gameIntro;
    private SimpleDraweeView thumb;
    private TextView nameText;
    private ImageView tipIcon;
    /**
     * Both animator sets are built on first use and then reused for every later focus change.
     */
    private AnimatorSet focusAnimator;
    private AnimatorSet unfocusAnimator;

    /**
     * These drawables feed the install tip: installedBgRes when the installed copy counts as
     * current, defaultBgRes otherwise.
     */
    private int installedBgRes;
    private int defaultBgRes;

    public TopicInnerWidget(Context context) {
        this(context, null);
    }

    public TopicInnerWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public TopicInnerWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_topic_inner, this);
        bindViews();
        initBgResources();
        setClickable(true);
        setFocusable(true);
        setOnClickListener(this::onWidgetClick);
    }

    private void onWidgetClick(View view) {
        if (gameIntro != null) {
            // Clicks do nothing until a game is bound. Once one is bound, ClickTracker starts
            // DetailActivity with the game id under "mGameId" and the tag "topic_click".
            ClickTracker.getInstance().startActivity(getContext(), DetailActivity.class, "topic_click", "mGameId", gameIntro.getId());
        }
    }

    private void bindViews() {
        border = findViewById(R.id.simmerBorder);
        thumb = findViewById(R.id.ivThumb);
        nameText = findViewById(R.id.tvGameName);
        tipIcon = findViewById(R.id.iv_tip);
    }

    private void initBgResources() {
        installedBgRes = R.mipmap.bg_hadinstall;
        defaultBgRes = R.mipmap.bg_news;
    }

    public void setGameIntro(GameIntro gameIntro) {
        this.gameIntro = gameIntro;
        // Image, name and install tip are all set on every call, so binding another game replaces
        // all three.
        FrescoUtils.loadImage(gameIntro.getImgPath(), thumb);
        nameText.setText(gameIntro.getName());
        updateInstallTip();
        // autoLoad is a static flag on TopicInnerAdapter. The first bind that finds it set posts
        // the album focus event, using the root view's current focus state, and then clears the
        // flag, so only one widget posts each time the flag is set.
        if (TopicInnerAdapter.autoLoad) {
            if (gameIntro != null) {
                EventPoster.postAlbumFocus(this,
                        getRootView().hasFocus(), gameIntro.getName(),
                        gameIntro.getDescript(), gameIntro.getImgPath());
            }
            TopicInnerAdapter.autoLoad = false;
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus) {
            Analytics.trackEvent(getContext(), "topic_select");
            if (gameIntro != null) {
                EventPoster.postAlbumFocus(this, gainFocus, gameIntro.getName(), gameIntro.getDescript(), gameIntro.getImgPath());
            }
            nameText.setTextColor(getResources().getColor(R.color.white));
            playFocusAnimation();
        } else {
            playUnfocusAnimation();
            nameText.setTextColor(getResources().getColor(R.color.color_ffffff_63));
        }
    }

    private void updateInstallTip() {

        // When the package is not installed, the tip is hidden with INVISIBLE, which keeps its
        // space in the layout.
        if (PackageUtils.isPackageInstalled(getContext(), gameIntro.getPackageName())) {
            int installedVersionCode = PackageUtils.getVersionCode(getContext(), gameIntro.getPackageName());
            String installedVersionName = PackageUtils.getVersionName(getContext(), gameIntro.getPackageName());
            // The game's version code is a string parsed here, and a non-numeric value makes
            // parseInt throw NumberFormatException. For example, an installed code of 5 against
            // "3" shows installedBgRes, while against "7" it shows defaultBgRes.
            if (installedVersionCode >= Integer.parseInt(gameIntro.getVersionCode())) {
                // A game version code of 0 switches to comparing version names. An empty game
                // version name counts as installed, a matching name shows installedBgRes, and a
                // different name shows defaultBgRes.
                if (Integer.parseInt(gameIntro.getVersionCode()) == 0) {
                    if (!TextUtils.isEmpty(gameIntro.getVersion())) {
                        if (gameIntro.getVersion().equals(installedVersionName)) {
                            tipIcon.setImageResource(installedBgRes);
                        } else {
                            tipIcon.setImageResource(defaultBgRes);
                        }
                    } else {
                        tipIcon.setImageResource(installedBgRes);
                    }
                } else {
                    tipIcon.setImageResource(installedBgRes);
                }
            } else {
                tipIcon.setImageResource(defaultBgRes);
            }
            tipIcon.setVisibility(VISIBLE);
        } else {
            tipIcon.setVisibility(View.INVISIBLE);
        }
    }

    private void playFocusAnimation() {
        border.showBorder();
        // setBackground exists from API 16 (JELLY_BEAN) on; older versions clear the background
        // through setBackgroundDrawable. The thumb stays without a background while focused, and
        // the unfocus path restores it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            thumb.setBackground(null);
        } else {
            thumb.setBackgroundDrawable(null);
        }

        // Cancelling the unfocus set first stops it from moving the same properties while this set
        // runs.
        if (unfocusAnimator != null) unfocusAnimator.cancel();
        if (focusAnimator == null) {
            focusAnimator = new AnimatorSet();
            // Over 300 ms, both this view and its border scale from 1 to 1.06 and move on Y from 0
            // to -15 pixels, which lifts them upward.
            focusAnimator.playTogether(
                    ObjectAnimator.ofFloat(border, "scaleX", new float[]{1, 1.06F}),
                    ObjectAnimator.ofFloat(border, "scaleY", new float[]{1, 1.06F}),
                    ObjectAnimator.ofFloat(border, "translationY", new float[]{0, -15}),
                    ObjectAnimator.ofFloat(this, "scaleX", new float[]{1, 1.06F}),
                    ObjectAnimator.ofFloat(this, "scaleY", new float[]{1, 1.06F}),
                    ObjectAnimator.ofFloat(this, "translationY", new float[]{0, -15})
            );
            // The duration is set only here, when the set is built; the reused set keeps it on
            // later starts.
            focusAnimator.setDuration(300).start();
        } else {
            focusAnimator.start();
        }
    }

    private void playUnfocusAnimation() {
        border.hideBorder();
        // Restores the thumb background that the focus animation cleared.
        thumb.setBackgroundResource(R.mipmap.ic_bg_topic_inner);
        if (focusAnimator != null) focusAnimator.cancel();
        if (unfocusAnimator == null) {
            unfocusAnimator = new AnimatorSet();
            // This mirrors the focus set, running from 1.06 back to 1 and from -15 back to 0.
            // Because the start values are fixed, a focus animation cut off halfway jumps to 1.06
            // and -15 before shrinking back.
            unfocusAnimator.playTogether(
                    ObjectAnimator.ofFloat(border, "scaleX", new float[]{1.06F, 1}),
                    ObjectAnimator.ofFloat(border, "scaleY", new float[]{1.06F, 1}),
                    ObjectAnimator.ofFloat(border, "translationY", new float[]{-15, 0}),
                    ObjectAnimator.ofFloat(this, "scaleX", new float[]{1.06F, 1}),
                    ObjectAnimator.ofFloat(this, "scaleY", new float[]{1.06F, 1}),
                    ObjectAnimator.ofFloat(this, "translationY", new float[]{-15, 0})
            );
            unfocusAnimator.setDuration(300).start();
        } else {
            unfocusAnimator.start();
        }
    }
}
