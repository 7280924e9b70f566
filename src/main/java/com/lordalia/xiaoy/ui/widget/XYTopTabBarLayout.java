/*
 * A top bar made of a user area with avatar and nickname, a VIP button, and a horizontal grid of
 * tabs fed by TopBarAdapter from the topBarItems list. Tab focus comes back through
 * onTopBarItemChanged, which turns the focused item into its list index for the
 * TabSelectedListener. setSelectView moves the blocked, selected look from one tab to the next,
 * and focusSearch remembers which tab a downward move started from. Clicks on the user area and
 * the VIP button open a login dialog or go on, depending on whether UserManager holds user data,
 * and both cast the context to Main2Activity.
 */
package com.lordalia.xiaoy.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.kt720.edu.R;
import com.lordalia.xiaoy.Main2Activity;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.adapter.TopBarAdapter;
import com.lordalia.xiaoy.listener.TopBarItemListener;
import com.lordalia.xiaoy.manager.UserManager;
import com.lordalia.xiaoy.ui.activity.VideoVipListActivity;
import com.lordalia.xiaoy.ui.fragment.HomePersonalFragment;
import com.lordalia.xiaoy.xyinterface.FocusAware;
import com.lordalia.xiaoy.xyinterface.TabHorizontalGridView;
import com.xy51.libcommon.Analytics;
import com.xy51.libcommon.utils.PhoneUtils2;
import com.xy51.libcommon.entity.user.UserData;
import com.xy51.libcommon.entity.video.TopBarItemBean;
import com.xy51.libcommon.entity.video.VideoVipData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class XYTopTabBarLayout extends ConstraintLayout implements TopBarItemListener {
    @BindView(R.id.avatar_icon)
    CircleImageView avatarIcon;
    @BindView(R.id.vip_icon)
    ImageView vipIcon;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.ll_user_info)
    RelativeLayout llUserInfo;
    @BindView(R.id.icon_small_crow)
    ImageView crownIcon;
    @BindView(R.id.vip_text)
    TextView vipText;
    @BindView(R.id.vip_ll)
    LinearLayout vipButton;
    @BindView(R.id.gridView)
    TabHorizontalGridView gridView;

    /**
     * Set only by focusSearch, to the tab that was focused when a downward focus search started
     * from it.
     */
    private View lastFocusItem;

    private View rootView;
    private TopBarAdapter tabAdapter;
    /**
     * The same list object is handed to the adapter in initView, and later it is cleared and
     * refilled rather than replaced.
     */
    private List<TopBarItemBean> topBarItems = new ArrayList();
    private TabSelectedListener tabSelectedListener;

    public XYTopTabBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setTopbarData(List<TopBarItemBean> topbarData) {
        // An empty list is ignored, so passing zero items after three leaves all three tabs shown.
        // A null list throws at size().
        if (topbarData.size() > 0) {
            topBarItems.clear();
            topBarItems.addAll(topbarData);
            tabAdapter.notifyDataSetChanged();
        }
    }

    public void setUserInfo(UserData userData) {

        // A null user means logged out: default avatar, placeholder nickname and hidden VIP icon.
        // The logged-in branch leaves the VIP icon to refreshVipInfo.
        if (userData != null) {
            RequestOptions requestOptions = new RequestOptions()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(XiaoYApplication.get())
                    .load(userData.getHeadPortrait())
                    .apply(requestOptions)
                    .into(avatarIcon);

            String nickName = PhoneUtils2.limitLength(12, userData.getNickName());
            tvUserNickname.setText(nickName);
        } else {
            avatarIcon.setImageResource(R.drawable.avatar_default);
            tvUserNickname.setText("未登录");
            setVipVisibility(false);
        }
    }

    /**
     * The tab currently shown as selected. setSelectView swaps it and getSelectView returns it; it
     * is null until first set.
     */
    private FocusAware selectView;

    public View getLastFocusItem() {
        return lastFocusItem;
    }

    private void initView(Context context) {

        rootView = LayoutInflater.from(context).inflate(R.layout.xy_topbar_layout, this, true);
        // Every bound field is null until this runs, so the listener setup, grid setup and
        // setUserInfo below must stay after it.
        ButterKnife.bind(this, rootView);

        avatarIcon.setBorderWidth(AutoSizeUtils.dp2px(getContext(),1));
        avatarIcon.setBorderColor(Color.WHITE);
        vipButton.setOnFocusChangeListener((view, hasFocus) -> {
            updateVipButton(view, hasFocus);

        });

        vipButton.setOnClickListener(v->{

            onVipClick(v);
        });

        llUserInfo.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvUserNickname.setTextColor(getResources().getColor(R.color.text_yellow));
                    avatarIcon.setBorderColor(getResources().getColor(R.color.text_yellow));

                } else {
                    tvUserNickname.setTextColor(Color.WHITE);
                    avatarIcon.setBorderColor(Color.WHITE);
                }
            }
        });
        llUserInfo.setOnClickListener(v -> {
            onUserInfoClick(context, v);
        });


        gridView.setGravity(Gravity.CENTER_VERTICAL);
        gridView.setFocusable(true);
        gridView.setFocusableInTouchMode(true);
        gridView.requestFocus();
        gridView.setHasFixedSize(true);
        gridView.setSelectedPosition(0);
        tabAdapter = new TopBarAdapter(context, topBarItems);
        // Registers this layout as the adapter's tab listener. onTopBarItemChanged below is its
        // TopBarItemListener callback.
        tabAdapter.setTabListener(this);
        gridView.setAdapter(tabAdapter);
        UserData data = UserManager.getInstance().getUserData();
        setUserInfo(data);

    }

    /**
     * Swaps the background, label colour and crown icon together, so the VIP button's focused and
     * normal looks do not mix.
     */
    private void updateVipButton(View view, boolean hasFocus) {

        if (hasFocus) {
            vipButton.setBackgroundResource(R.drawable.vip_btn_focused);
            vipText.setTextColor(Color.parseColor("#634E23"));
            crownIcon.setImageResource(R.drawable.icon_crown_focused);
        } else {
            vipButton.setBackgroundResource(R.drawable.vip_btn_normal);
            vipText.setTextColor(Color.parseColor("#F7CF7D"));
            crownIcon.setImageResource(R.drawable.icon_crown_normal);
        }
    }

    /**
     * vip按钮 点击
     */
    private void onVipClick(View v) {
        // With no user data a login dialog opens instead. getContext() must be a Main2Activity or
        // the cast throws ClassCastException.
        UserData userData = UserManager.getInstance().getUserData();
        if (userData == null) {
            ((Main2Activity) getContext()).showLoginDialog();
        } else {
            VideoVipListActivity.go(getContext(), "0", 2);
            Analytics.onEvent(getContext(), "video_member_click");

        }
    }

    /**
     * 用户信息按钮 点击
     */
    private void onUserInfoClick(Context context, View v) {

        // Same login check as the VIP button. The dialog uses getContext() while the fragment uses
        // the constructor's context, and both must be a Main2Activity.
        UserData userData = UserManager.getInstance().getUserData();
        if (userData == null) {
            ((Main2Activity) getContext()).showLoginDialog();

        } else {
            HomePersonalFragment personalFragment = new HomePersonalFragment();
            personalFragment.show(((Main2Activity) context).getSupportFragmentManager(), "HomePersonalFragment");
        }
    }

    /**
     * tab焦点监听
     */
    public interface TabSelectedListener {

        /**
         * pos is the focused item's index in topBarItems, or -1 when indexOf finds no equal item.
         */
        void onTabSelected(int pos);
    }

    public void setOnTabSelectedListener(TabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // Only downward searches that start on a tab are recorded. The search result itself is
        // left to the parent's logic.
        if (direction == FOCUS_DOWN) {
            if (focused instanceof XYTopBarText || focused instanceof XYTopBarPic) {
                //上次的焦点
                lastFocusItem = focused;
            }
        }
        return super.focusSearch(focused, direction);

    }

    public void setTabSelectPos(int pos) {
        gridView.setSelectedPosition(pos);
    }

    public FocusAware getSelectView() {
        return selectView;
    }

    public void setSelectView(FocusAware selectView) {

        // The previous tab is released before the new one is blocked, so passing the same view
        // again leaves it blocked. A null argument throws at the second call.
        if (this.selectView != null) {
            this.selectView.setFocusBlocked(false);
        }
        this.selectView = selectView;
        this.selectView.setFocusBlocked(true);
    }

    public TabHorizontalGridView getTabHorizontalGridView() {
        return gridView;
    }

    @Override
    public void onTopBarItemChanged(boolean hasFocus, TopBarItemBean topBarItem) {
        if (hasFocus) {
            // indexOf compares with equals, so the third item in the list gives 2 and an item that
            // is not in the list gives -1.
            int pos = topBarItems.indexOf(topBarItem);
            if (tabSelectedListener != null) {
                tabSelectedListener.onTabSelected(pos);

            }
        }
    }

    private void setVipVisibility(boolean isvip) {
        // INVISIBLE, not GONE, so the icon keeps its space and nearby views do not shift.
        vipIcon.setVisibility(isvip ? View.VISIBLE : View.INVISIBLE);
    }

    public void refreshVipInfo() {
        VideoVipData videoVipData = UserManager.getInstance().getVipData();
        // A flag of 1 gets the first label and a visible VIP icon; any other flag gets the second
        // label and an invisible icon.
        if (videoVipData != null) {
            if (videoVipData.getVipFlag() == 1) {
                vipText.setText("续费家有课堂VIP");

            } else {
                vipText.setText("开通家有课堂VIP");
            }
            setVipVisibility(videoVipData.getVipFlag() == 1);
        }
        // With no VIP data only the label is reset, and the icon keeps whatever visibility it had.
        if (videoVipData == null) {
            vipText.setText("开通家有课堂VIP");
        }
    }

}
