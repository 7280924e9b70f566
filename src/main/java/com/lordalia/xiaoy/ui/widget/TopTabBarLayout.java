/*
 * A top navigation bar that holds a user area, a VIP button and five TabBarItem tabs, and reports
 * the current section through OnTabSelectedListener. Every tab shares itemFocusListener, which
 * leads to setFocusCallback. That method tracks lastItem, resets the previously focused tab and
 * reports the new tab's index. Focus changes on the user area report index 4 and clear lastItem.
 * focusTab moves focus from code, and focusSearch lets an OnFocusDownListener pick the target when
 * focus moves down.
 */
package com.lordalia.xiaoy.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.kt720.edu.R;
import com.lordalia.xiaoy.Main2Activity;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.manager.UserManager;
import com.lordalia.xiaoy.ui.activity.VideoVipListActivity;
import com.xy51.libcommon.Analytics;
import com.xy51.libcommon.utils.PhoneUtils2;
import com.xy51.libcommon.entity.user.UserData;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TopTabBarLayout extends LinearLayout {

    private View rootView;
    private RelativeLayout personalLayout;
    private CircleImageView avatarView;
    private TextView nicknameView;
    private TabBarItem mineTab, selectionTab, classifyTab, searchTab, gameVideoTab;
    /**
     * The tab most recently reported as selected. It is null at start and after the user area's
     * focus listener runs with a selection listener set.
     */
    private TabBarItem lastItem;
    private OnTabSelectedListener tabSelectedListener;
    private OnFocusDownListener focusDownListener;
    private ImageView vipIcon;

    private LinearLayout vipLayout;
    private TextView vipText;
    private ImageView crownIcon;

    public interface OnTabSelectedListener {
        void onTabSelected(int tabIndex);
    }

    public TopTabBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_top_tab_bar, this, false);
        addView(rootView);
        personalLayout = rootView.findViewById(R.id.ll_user_info);
        nicknameView = rootView.findViewById(R.id.tv_user_nickname);
        avatarView = rootView.findViewById(R.id.avatar_icon);
        // A 1 dp border, converted to pixels for the current screen density.
        avatarView.setBorderWidth(AutoSizeUtils.dp2px(getContext(), 1));
        avatarView.setBorderColor(Color.WHITE);
        vipIcon = findViewById(R.id.vip_icon);
        // Hidden until setVipVisibility(true) is called. INVISIBLE keeps the icon's space in the
        // layout.
        vipIcon.setVisibility(INVISIBLE);
        mineTab = rootView.findViewById(R.id.tab_item_mine);
        selectionTab = rootView.findViewById(R.id.tab_item_selection);
        classifyTab = rootView.findViewById(R.id.tab_item_classify);
        searchTab = rootView.findViewById(R.id.tab_item_search);
        gameVideoTab = rootView.findViewById(R.id.tab_item_gameVideo);

        vipLayout = rootView.findViewById(R.id.vip_ll);
        vipText = rootView.findViewById(R.id.vip_text);
        crownIcon = rootView.findViewById(R.id.icon_small_crow);
        vipLayout.setOnFocusChangeListener((view,hasFocus)->onVipFocusChange(view,hasFocus));
        vipLayout.setOnClickListener(view->onVipClick(view));

        // Tab indices are 0 to 3 and 5, and focusTab uses the same numbers. Index 4 is the value
        // reported for the user area below.
        mineTab.setup(R.mipmap.icon_mine_default, R.mipmap.icon_mine_focus, 0, "我的", itemFocusListener);
        selectionTab.setup(R.mipmap.icon_choice_default, R.mipmap.icon_choice_focus, 1, "精选", itemFocusListener);
        classifyTab.setup(R.mipmap.icon_list_default, R.mipmap.icon_list_focus, 2, "分类", itemFocusListener);
        searchTab.setup(R.mipmap.icon_search_default, R.mipmap.icon_search_focus, 3, "搜索", itemFocusListener);
        gameVideoTab.setup(R.mipmap.icon_video_default, R.mipmap.icon_video_focus, 5, "", itemFocusListener);
        personalLayout.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // This runs on both gaining and losing focus whenever a listener is set. It
                // reports 4 and forgets lastItem, so the next focused tab is reported even if it
                // was the previous one.
                if (tabSelectedListener != null) {
                    tabSelectedListener.onTabSelected(4);
                    lastItem = null;
                }
                if (hasFocus) {
                    nicknameView.setTextColor(getResources().getColor(R.color.text_yellow));
                    avatarView.setBorderColor(getResources().getColor(R.color.text_yellow));
                } else {
                    nicknameView.setTextColor(Color.WHITE);
                    avatarView.setBorderColor(Color.WHITE);
                }
            }
        });
        // Fills the avatar and nickname from the user data the manager holds at construction time.
        // setUserInfo must be called again when that data changes.
        setUserInfo(UserManager.getInstance().getUserData());

        // On this device family only the mine and selection tabs stay visible.
        if (XiaoYApplication.isLenovo()) {
            classifyTab.setVisibility(GONE);
            gameVideoTab.setVisibility(GONE);
            searchTab.setVisibility(GONE);
        }
    }

    private TabBarItem.OnItemFocusListener itemFocusListener = new TabBarItem.OnItemFocusListener() {
        @Override
        public void onItemFocus(TabBarItem view, int index) {
            // Called every time a tab gains focus. setFocusCallback filters out repeats.
            setFocusCallback(view);
            switch (index) {
                default:
                    break;
            }
        }
    };

    public void setOnTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    private void onVipFocusChange(View view,boolean hasFocus){
        if (hasFocus){
            vipLayout.setBackgroundResource(R.drawable.vip_btn_focused);
            vipText.setTextColor(Color.parseColor("#634E23"));
            crownIcon.setImageResource(R.drawable.icon_crown_focused);
        }else{
            vipLayout.setBackgroundResource(R.drawable.vip_btn_normal);
            vipText.setTextColor(Color.parseColor("#F7CF7D"));
            crownIcon.setImageResource(R.drawable.icon_crown_normal);
        }
    }

    private void onVipClick(View view){
        // With no logged-in user, a login dialog is shown and nothing else happens. This cast
        // requires the view's context to be a Main2Activity.
        if (UserManager.getInstance().getUserData() == null){
            ((Main2Activity)getContext()).showLoginDialog();
            return;
        }
        VideoVipListActivity.go(getContext(),"0",2);
        Analytics.onEvent(getContext(),"video_member_click");
    }

    private void setFocusCallback(TabBarItem view) {
        // Example: focus moves from mineTab to selectionTab, so mineTab.resetStyle runs, lastItem
        // becomes selectionTab and the listener gets 1. Focusing selectionTab again returns early
        // with no callback.
        if (lastItem != null) {
            if (lastItem == view) {
                return;
            }
            lastItem.resetStyle();
        }
        lastItem = view;
        if (tabSelectedListener != null) tabSelectedListener.onTabSelected(view.getIndex());
    }

    public TabBarItem getLastItem() {
        return lastItem;
    }

    public View getPersonalView() {
        return personalLayout;
    }


    @Override
    public View focusSearch(View focused, int direction) {
        // Only a downward search asks the listener. A null answer falls back to the normal search,
        // so focus still moves.
        if (direction == View.FOCUS_DOWN && focusDownListener != null) {
            View view = focusDownListener.onFocusDown(focused, direction);
            return view == null ? super.focusSearch(focused, direction) : view;
        } else
            return super.focusSearch(focused, direction);
    }

    public void focusTab(int tabIndex) {
        // Each case both requests focus and calls setFocusCallback. If requestFocus succeeds, the
        // tab's own focus callback has already recorded it, so the second call returns early. If
        // it fails, for example on a GONE tab, the explicit call still updates lastItem and
        // reports the index. Indices without a case, such as 4, do nothing.
        switch (tabIndex) {
            case 0:
                mineTab.requestFocus();
                setFocusCallback(mineTab);
                break;
            case 1:
                selectionTab.requestFocus();
                setFocusCallback(selectionTab);
                break;
            case 2:
                classifyTab.requestFocus();
                setFocusCallback(classifyTab);
                break;
            case 3:
                searchTab.requestFocus();
                setFocusCallback(searchTab);
                break;
            case 5:
                gameVideoTab.requestFocus();
                setFocusCallback(gameVideoTab);
                break;
        }
    }

    public void setUserInfo(UserData userData) {
        if (userData != null) {
            // Avatar loads skip the fade animation and cache both the source and the transformed
            // images on disk.
            RequestOptions options = new RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
            // Loading through the application context ties the request to the app's lifetime
            // rather than to this view's.
            Glide.with(XiaoYApplication.get()).load(userData.getHeadPortrait()).apply(options).into(avatarView);
            String name = PhoneUtils2.limitLength(12, userData.getNickName());
            nicknameView.setText(name);
        } else {
            // Without user data, the default avatar and the not-logged-in label are shown.
            avatarView.setImageResource(R.drawable.avatar_default);
            nicknameView.setText("未登录");
        }
    }

    public void setVipVisibility(boolean isVIP){
        vipIcon.setVisibility(isVIP?VISIBLE:INVISIBLE);
    }

    public interface OnFocusDownListener {
        View onFocusDown(View view, int direction);
    }

    public void setOnFocusDownListener(OnFocusDownListener focusDownListener) {
        this.focusDownListener = focusDownListener;
    }

}
