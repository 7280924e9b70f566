/*
 * Displays the membership entry tile. It shows the current VIP state from UserManager, tilts its
 * inner card while focused, and on click either asks the hosting activity for a login dialog or
 * opens the VIP list screen. updateVipInfo runs once in the constructor and is public so the owner
 * can refresh the text; nothing in this class calls it again.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kt720.edu.R;
import com.lordalia.xiaoy.Main2Activity;
import com.lordalia.xiaoy.manager.UserManager;
import com.lordalia.xiaoy.ui.activity.VideoVipListActivity;
import com.xy51.libcommon.Analytics;
import com.xy51.libcommon.entity.video.VideoVipData;

public class VipItem extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.vip_time_tv)
    TextView vipTimeTv;

    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;

    @BindView(R.id.vip_text)
    TextView vipText;

    public VipItem(Context context) {
        this(context, null);
    }

    public VipItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Clipping is turned off so that rlVip, once rotated, can draw past this layout's bounds
        // and padding.
        setClipChildren(false);
        setClipToPadding(false);

        View rootView = LayoutInflater.from(context).inflate(R.layout.vip_item_layout, this, false);
        // Binding runs before addView and searches the detached rootView directly, so the order
        // does not matter to the lookups.
        ButterKnife.bind(this, rootView);
        addView(rootView);

        updateVipInfo();

        setOnClickListener(this);
    }


    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus) {
            startRotation();
            Analytics.onEvent(getContext(), "video_member_choice");
        } else {
            resetRotation();
        }
    }


    private void resetRotation() {
        // The pivot is set at each animation because the width is known only after layout; a pivot
        // of width and 0 pins the card's top-right corner while it turns.
        rlVip.setPivotX(rlVip.getWidth());
        rlVip.setPivotY(0);

        rlVip.animate().rotation(0).setInterpolator(new AccelerateInterpolator())
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                }).start();
    }


    private void startRotation() {
        rlVip.setPivotX(rlVip.getWidth());
        rlVip.setPivotY(0);

        // This rotates to 3 degrees over 300 ms; resetRotation goes back to 0 with the same pivot,
        // interpolator and duration, and a new animate() call on the rotation property cancels one
        // still running.
        rlVip.animate().rotation(3).setInterpolator(new AccelerateInterpolator())
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                }).start();
    }

    public void updateVipInfo() {
        // A vipFlag of 1 shows the expiry text and the "续费" label. Any other flag, or null data,
        // shows an empty time and the "开通" label.
        VideoVipData data = UserManager.getInstance().getVipData();
        if (data != null) {
            if (data.getVipFlag() == 1) {
                vipTimeTv.setText("观看有效期截止到" + data.getEndTime());
                vipText.setText("续费");
            } else {
                vipTimeTv.setText("");
                vipText.setText("开通");
            }
        }
        if (data == null) {
            vipTimeTv.setText("");
            vipText.setText("开通");
        }
    }

    @Override
    public void onClick(View view) {
        // When there is no user info, the context must be a Main2Activity or the cast throws; the
        // method returns there and logs no event.
        if ((UserManager.getInstance().getUserInfo() == null)) {
            ((Main2Activity) getContext()).showLoginDialog();
            return;
        }
        VideoVipListActivity.go(getContext(), "0", 2);
        // The click event is logged only on the logged-in path, after the list screen has been
        // launched.
        Analytics.onEvent(getContext(), "video_member_click");
    }
}
