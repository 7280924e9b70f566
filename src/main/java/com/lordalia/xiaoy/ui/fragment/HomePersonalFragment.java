/*
 * Shows the home screen's personal page as a full-screen dialog. It has two panels: a logged-out
 * panel with a login button, and a logged-in panel with the Y coin balance, the video VIP status
 * and a one-row grid of account buttons. A second grid opens the user agreement and privacy
 * dialogs. onCreate injects dependencies, builds two view models, starts watching the coupon
 * count, registers on the EventBus and posts a pause event; onDestroy posts the matching start
 * event, unregisters and unbinds the views. onResume and the login, user-data and VIP events
 * switch panels and rewrite texts. The coupon count arrives through LiveData and rewrites the
 * coupon button's subtitle.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kt720.edu.R;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.adapter.PersonalBtnAdapter;
import com.lordalia.xiaoy.data.utils.LogUtils;
import com.lordalia.xiaoy.event.LoginInfoEvent;
import com.lordalia.xiaoy.event.UserDataEvent;
import com.lordalia.xiaoy.listener.MineTabListener;
import com.lordalia.xiaoy.manager.UserManager;
import com.lordalia.xiaoy.moduler.dialog.ConfirmDialog;
import com.lordalia.xiaoy.moduler.dialog.LoginDialog;
import com.lordalia.xiaoy.moduler.ui.FocusSearchRelativeLayout;
import com.lordalia.xiaoy.moduler.ui.customwidget.BorderFrameLayout;
import com.lordalia.xiaoy.moduler.ui.customwidget.PersonalBtnItemWidget;
import com.lordalia.xiaoy.moduler.ui.customwidget.v17.HorizontalGridView;
import com.lordalia.xiaoy.ui.activity.AboutUsActivity;
import com.lordalia.xiaoy.ui.activity.BaseActivity;
import com.lordalia.xiaoy.ui.activity.BindPhoneActivity;
import com.lordalia.xiaoy.ui.activity.ChangePasswordActivity;
import com.lordalia.xiaoy.ui.activity.MineCouponActivity;
import com.lordalia.xiaoy.ui.activity.MineInfoActivity;
import com.lordalia.xiaoy.ui.activity.VideoVipListActivity;
import com.lordalia.xiaoy.ui.activity.YCoinListActivity;
import com.lordalia.xiaoy.ui.presenter.ILogoutHelper;
import com.lordalia.xiaoy.ui.viewbean.PersonalBtn;
import com.lordalia.xiaoy.ui.viewmodules.CouponViewModule;
import com.lordalia.xiaoy.ui.viewmodules.YCoinViewModule;
import com.lordalia.xiaoy.xyinterface.PactDialogFragment;
import com.xy51.libcommon.Analytics;
import com.xy51.libcommon.entity.user.UserData;
import com.xy51.libcommon.entity.video.VideoPauseEvent;
import com.xy51.libcommon.entity.video.VideoVipData;
import com.xy51.libcommon.entity.video.VideoVipEvent;
import com.xy51.libcommon.utils.MoneyFormatter;
import com.xy51.libcommon.utils.PhoneUtils2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页-个人 Fragment
 */
public class HomePersonalFragment extends DialogFragment {
    private static final String MY_COUPON_STR = "我的代金券";
    private static final String LOGOUT_STR = "注销登录";
    private static final String INFO_STR = "个人信息";
    private static final String CHANGE_PWD_STR = "修改密码";
    private static final String ABOUT_STR = "关于";
    /**
     * PACT_STR and PRIVACY_STR are both shown as grid titles and compared against in the pact
     * grid's click listener, so changing their text changes which dialog type a click opens.
     */
    private static final String PACT_STR = "用户协议";
    private static final String PRIVACY_STR = "隐私政策";
    /**
     * These fields are filled by HomePersonalFragment_ViewBinding during onCreateView and set back
     * to null by unbinder.unbind() in onDestroy.
     */
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.login_border)
    BorderFrameLayout loginBorder;
    @BindView(R.id.focus_search)
    FocusSearchRelativeLayout focusSearch;
    @BindView(R.id.ll_no_login)
    LinearLayout llNoLogin;
    @BindView(R.id.ll_has_login)
    ConstraintLayout llHasLogin;
    @BindView(R.id.tv_y_coin)
    TextView tvYCoin;
    @BindView(R.id.btn_ycoin_border)
    BorderFrameLayout btnYcoinBorder;
    @BindView(R.id.grid_btns)
    HorizontalGridView gridBtns;
    @BindView(R.id.btn_buy_ycoin)
    Button btnBuyYcoin;
    @BindView(R.id.btn_buy_vip)
    Button btnBuyVip;
    @BindView(R.id.btn_vip_border)
    BorderFrameLayout btnVipBorder;
    @BindView(R.id.vip_time)
    TextView vipTime;
    @BindView(R.id.vip_time_out)
    TextView vipTimeOut;
    @BindView(R.id.buy_vip_tip)
    TextView buyVipTip;
    @BindView(R.id.vertical_line)
    View verticalLine;
    @BindView(R.id.gridView)
    HorizontalGridView gridView;
    /**
     * Created in initButtons, so both stay null until onCreateView has run; updateCouponCount and
     * updateUserInfo use btnList.indexOf to find the one row of this adapter to redraw.
     */
    private PersonalBtnAdapter adapter;
    private List<PersonalBtn> btnList;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    private CouponViewModule couponViewModel;
    private YCoinViewModule yCoinViewModel;
    @Inject
    public ILogoutHelper logoutHelper;

    private Unbinder unbinder;

    /**
     * The focus and click handlers tell buttons apart by reference to these fields, not by title.
     */
    private PersonalBtn couponBtn;

    private PersonalBtn logoutBtn;
    private PersonalBtn infoBtn;
    private PersonalBtn changePwdBtn;
    private PersonalBtn bindPhoneBtn;
    private PersonalBtn aboutBtn;

    /**
     * 主控窗口对象
     */
    MineTabListener personalHost;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog style has to be set in onCreate, before the dialog is built, to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        ((BaseActivity) getActivity()).getComponent().inject(this);
        yCoinViewModel = ViewModelProviders.of(this, viewModelFactory).get(YCoinViewModule.class);
        couponViewModel = ViewModelProviders.of(this, viewModelFactory).get(CouponViewModule.class);
        // Registering the view models as lifecycle observers lets them react to this fragment's
        // lifecycle changes.
        getLifecycle().addObserver(yCoinViewModel);
        getLifecycle().addObserver(couponViewModel);
        // The observer touches couponBtn and adapter, which exist only after onCreateView;
        // LiveData delivers only once the owner is at least started, which comes after the view is
        // created.
        observeCouponCount();
        EventBus.getDefault().register(this);
        // Playback is paused for as long as the page lives; onDestroy posts startPlay to undo
        // this.
        EventBus.getDefault().post(new VideoPauseEvent(VideoPauseEvent.pausePlay));
    }

    /**
     * 刷新代金券信息
     */
    private void refreshCoupons() {
        // The result is not returned here; it arrives through the getCouponCount LiveData observed
        // in observeCouponCount.
        couponViewModel.loadCoupons();
    }

    /**
     * 监听优惠券数量变化并进行显示
     */
    private void observeCouponCount() {
        couponViewModel.getCouponCount().observe(this, count -> updateCouponCount(count));
    }

    /**
     * 更新优惠券数量
     *
     * @param count
     *         优惠券数量
     */
    private void updateCouponCount(Integer count) {
        // For example, a count of 3 sets the subtitle to "3张可用".
        couponBtn.setSubtitle(count + "张可用");
        // Only the coupon row is redrawn; with the list built in initButtons its index is 0.
        adapter.notifyItemChanged(btnList.indexOf(couponBtn));
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_personal, container, false);

        // Binding must precede initListeners, which attaches listeners to the bound views.
        unbinder = ButterKnife.bind(this, view);
        initListeners();

        // Coupons are requested each time the view is created; login changes request them again
        // through onLoginChange.
        refreshCoupons();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MineTabListener) {
            personalHost = (MineTabListener) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the current user from UserManager and runs it through the same handler the
        // EventBus uses, so the page matches UserManager each time it returns to the foreground.
        onUserChange(new UserDataEvent(UserManager.getInstance().getUserData()));
        // Also runs when logged out, where onUserChange skips its own VIP update, so the VIP texts
        // are always reset.
        updateVipInfo(UserManager.getInstance().getVideoVipData());

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resumes playback paused in onCreate, then unregisters so no event handler runs against
        // the unbound views that follow.
        EventBus.getDefault().post(new VideoPauseEvent(VideoPauseEvent.startPlay));
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    private void initListeners() {
        loginBtn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    loginBorder.showBorder();
                    Analytics.onEvent(getContext(), "personal_login_select");
                } else {
                    loginBorder.hideBorder();
                }
            }
        });
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LoginDialog(getActivity()).show();
                Analytics.onEvent(getContext(), "personal_login_click");
            }
        });

        focusSearch.setOnFocusSearchListener(new FocusSearchRelativeLayout.OnFocusSearchListener() {
            @Override
            public View onFocusSearch(View focused, int direction) {
                // Only the login button hands focus to the host's personal tab entry here.
                if (focused == loginBtn && personalHost != null) {
                    return personalHost.getTabHost().getPersonalView();
                }

                return null;
            }
        });


        btnBuyYcoin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    btnYcoinBorder.showBorder();
                    Analytics.onEvent(getContext(), "ycoin_select");

                } else {
                    btnYcoinBorder.hideBorder();
                }
            }
        });
        btnBuyVip.setOnFocusChangeListener(this::onBuyVipFocusChanged);

        btnBuyVip.setOnClickListener(this::onBuyVipClick);
        btnBuyYcoin.setOnClickListener(this::onBuyYcoinClick);

        // 向上时焦点交给宿主的个人入口，向左时焦点停留在按钮上
        focusSearch.setOnFocusSearchListener(new FocusSearchRelativeLayout.OnFocusSearchListener() {
            @Override
            public View onFocusSearch(View focused, int direction) {
                LogUtils.debug("focused:" + focused);
                if (direction == View.FOCUS_UP) {
                    if (focused == btnBuyYcoin || focused == loginBtn || focused == btnBuyVip) {
                        if (personalHost != null) {
                            return personalHost.getTabHost().getPersonalView();
                        }
                    }
                } else if (direction == View.FOCUS_LEFT) {
                    if (focused instanceof PersonalBtnItemWidget) {
                        return focused;
                    }
                }
                return null;
            }
        });

        initButtons();

        // Applied at start-up as well, so on Lenovo builds the VIP views are hidden before any
        // user or VIP data arrives.
        hideVipViews();
    }


    private void onBuyVipFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            btnVipBorder.showBorder();
        } else {
            btnVipBorder.hideBorder();
        }
    }

    private void onBuyVipClick(View view) {
        VideoVipListActivity.go(getContext(), "0", 2);
        Analytics.onEvent(getContext(), "person_page_vip");
    }

    private void onBuyYcoinClick(View view) {
        YCoinListActivity.go(getContext());
        Analytics.onEvent(getContext(), "ycoin_click");
    }

    private void initButtons() {
        // The coupon subtitle starts at "0张可用" until the LiveData observer delivers a real count.
        couponBtn = new PersonalBtn(MY_COUPON_STR, "0张可用", R.drawable.personal_btn_coupon);
        logoutBtn = new PersonalBtn(LOGOUT_STR, R.drawable.personal_btn_y_history);
        infoBtn = new PersonalBtn(INFO_STR, R.drawable.personal_btn_info);
        changePwdBtn = new PersonalBtn(CHANGE_PWD_STR, R.drawable.personal_btn_change_pwd);
        // The title starts as the unbound text; updateUserInfo replaces it with the masked phone
        // number once a user with a phone is known.
        bindPhoneBtn = new PersonalBtn(getString(R.string.unbind_str), "", R.drawable.personal_btn_bind_phone);
        aboutBtn = new PersonalBtn(ABOUT_STR, "", R.drawable.personal_btn_about);


        // The order of additions is the order shown in the grid: coupon, info, bind phone, logout,
        // about.
        btnList = new ArrayList<>();

        btnList.add(couponBtn);
        btnList.add(infoBtn);
        btnList.add(bindPhoneBtn);

        btnList.add(logoutBtn);

        btnList.add(aboutBtn);

        // The adapter reports focus changes to onGridBtnFocusChanged for analytics and clicks to
        // onPersonalBtnClick for navigation.
        adapter = new PersonalBtnAdapter(
                getContext(), btnList, this::onGridBtnFocusChanged, this::onPersonalBtnClick
        );

        gridBtns.setDescendantFocusability(HorizontalGridView.FOCUS_AFTER_DESCENDANTS);
        gridBtns.setSaveChildrenPolicy(2);
        gridBtns.setClipToPadding(false);
        gridBtns.setNumRows(1);

        // The 88dp row height is converted to pixels through AutoSize, so it scales with the
        // screen.
        gridBtns.setRowHeight(AutoSizeUtils.dp2px(getContext(), 88f));
        gridBtns.setAdapter(adapter);


        PersonalBtn pactBtn = new PersonalBtn(PACT_STR, "", R.drawable.pact_btn_selector);
        PersonalBtn privacyBtn = new PersonalBtn(PRIVACY_STR, R.drawable.user_privacy_selector);

        ArrayList<PersonalBtn> pactList = new ArrayList<>(2);
        pactList.add(pactBtn);
        pactList.add(privacyBtn);


        gridView.setRowHeight(AutoSizeUtils.dp2px(getContext(), 88f));
        // The second grid holds the agreement and privacy buttons. Its focus callback does
        // nothing, and a click picks the dialog type by title: PACT_STR gives 1 and PRIVACY_STR
        // gives 2.
        gridView.setAdapter(new PersonalBtnAdapter(getContext(), pactList, HomePersonalFragment::ignoreGridSelect, new PersonalBtnItemWidget.OnItemClickListener() {
            @Override
            public void onItemClick(PersonalBtn btn) {
                if (btn.getTitle().equals(PACT_STR)) {
                    showPactDialog(1);
                } else if (btn.getTitle().equals(PRIVACY_STR)) {
                    showPactDialog(2);
                }
            }
        }));
    }

    /**
     * No-op focus callback, so the agreement grid reports no analytics on selection.
     */
    private static void ignoreGridSelect(boolean selected, int position, PersonalBtn btn) {

    }

    /**
     * 处理{@link PersonalBtnAdapter}的按钮选中事件，上报统计
     *
     * @param selected
     * @param position
     * @param btn
     */
    private void onGridBtnFocusChanged(boolean selected, int position, PersonalBtn btn) {
        // Each check compares by reference, and the buttons are distinct objects, so at most one
        // event is reported per focus change.
        if (btn == couponBtn) {
            Analytics.onEvent(getContext(), "personal_coupon_selcet");
        }
        if (btn == logoutBtn) {
            Analytics.onEvent(getContext(), "personal_detailed_select");
        }
        if (btn == infoBtn) {
            Analytics.onEvent(getContext(), "personal_info_select");
        }
        if (btn == changePwdBtn) {
            Analytics.onEvent(getContext(), "personal_cpwd_select");
        }
        if (btn == bindPhoneBtn) {
            Analytics.onEvent(getContext(), "personal_binding_tel_select");
        }
    }

    /**
     * 处理{@link PersonalBtnAdapter}的按钮点击事件
     *
     * @param btn
     *         按钮对象
     */
    private void onPersonalBtnClick(PersonalBtn btn) {
        // At most one branch matches a click. Logout opens a confirmation dialog and reports no
        // event, while every other branch opens its activity and reports a click event.
        if (btn == couponBtn) {
            MineCouponActivity.go(getActivity());
            Analytics.onEvent(getContext(), "personal_coupon_click");
        }

        if (btn == logoutBtn) {

            showLogoutDialog();
        }
        if (btn == infoBtn) {
            MineInfoActivity.go(getActivity());
            Analytics.onEvent(getContext(), "personal_info_click");
        }

        if (btn == changePwdBtn) {
            ChangePasswordActivity.go(getActivity());
            Analytics.onEvent(getContext(), "personal_cpwd_click");
        }
        if (btn == bindPhoneBtn) {
            BindPhoneActivity.go(getActivity());
            Analytics.onEvent(getContext(), "personal_binding_tel_click");
        }
        if (btn == aboutBtn) {
            AboutUsActivity.go(getActivity());
            Analytics.onEvent(getContext(), "toptitle_about_click");
        }


    }


    /**
     * The type goes into the "TYPE" argument for PactDialogFragment; it is 1 for the user
     * agreement and 2 for the privacy policy, as passed from the pact grid.
     */
    private void showPactDialog(int type) {
        PactDialogFragment pactDialog = new PactDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        pactDialog.setArguments(bundle);
        pactDialog.show(getFragmentManager(), "PactDialog");
    }

    /**
     * Only the coupon count is refreshed here; the panels change through UserDataEvent and
     * onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChange(LoginInfoEvent event) {
        refreshCoupons();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChange(UserDataEvent event) {
        // Null user data means nobody is logged in, so the login panel is shown and the account
        // panel hidden.
        if (event.getUserData() == null) {
            llNoLogin.setVisibility(View.VISIBLE);
            llHasLogin.setVisibility(View.GONE);
            Analytics.onEvent(getContext(), "personal_unlogin");
        } else {
            llNoLogin.setVisibility(View.GONE);
            llHasLogin.setVisibility(View.VISIBLE);
            updateUserInfo(event.getUserData());
            // The VIP data comes from UserManager because UserDataEvent carries only the user
            // data.
            updateVipInfo(UserManager.getInstance().getVideoVipData());
            Analytics.onEvent(getContext(), "personal_login");

        }
    }

    private void updateUserInfo(UserData userData) {

        tvYCoin.setText(MoneyFormatter.format(userData.getyCoin()));

        // An empty or null phone shows the unbound text; otherwise the number is shown masked by
        // PhoneUtils2.
        bindPhoneBtn.setTitle(TextUtils.isEmpty(userData.getPhone()) ? getString(R.string.unbind_str) : PhoneUtils2.maskPhone(userData.getPhone()));
        adapter.notifyItemChanged(btnList.indexOf(bindPhoneBtn));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipChange(VideoVipEvent event) {
        // A VIP event without data is ignored, so the previous VIP display is kept.
        if (event.getVideoVipData() != null) {
            updateVipInfo(event.getVideoVipData());
        }
    }

    private void updateVipInfo(VideoVipData vipData) {
        // Only a vipFlag of 1 counts as an active VIP. For example, flag 1 with an end time shows
        // "续费" and "影视特权：" followed by that time; any other flag, or null data, shows "立即开通" and
        // the purchase tip.
        if (vipData != null && vipData.getVipFlag() == 1) {
            vipTime.setVisibility(View.VISIBLE);
            vipTimeOut.setVisibility(View.VISIBLE);
            buyVipTip.setVisibility(View.GONE);
            btnBuyVip.setText("续费");
            vipTimeOut.setText("影视特权：" + vipData.getEndTime());
        } else {
            btnBuyVip.setText("立即开通");
            vipTime.setVisibility(View.GONE);
            vipTimeOut.setVisibility(View.GONE);
            buyVipTip.setVisibility(View.VISIBLE);
        }


        // Called last so that on Lenovo builds the hiding overrides the visibility set just above.
        hideVipViews();
    }

    private void hideVipViews() {
        // On Lenovo builds every VIP-related view is hidden, including the divider line.
        if (XiaoYApplication.isLenovo()) {
            verticalLine.setVisibility(View.GONE);
            btnBuyVip.setVisibility(View.GONE);
            vipTime.setVisibility(View.GONE);
            vipTimeOut.setVisibility(View.GONE);
            buyVipTip.setVisibility(View.GONE);
        }
    }

    /**
     * Logout runs only from the confirm button; cancelling or dismissing leaves the user logged
     * in, since the dismiss listener does nothing.
     */
    private void showLogoutDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.setMessage("是否确认注销账号？");
        confirmDialog.setCancelText("取消");
        confirmDialog.setConfirmText("确认");
        confirmDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutHelper.logout();
            }
        });

        confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        confirmDialog.show();
    }

}
