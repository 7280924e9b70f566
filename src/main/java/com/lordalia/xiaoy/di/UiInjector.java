/*
 * Declares one inject overload per screen, covering activities, fragments and dialogs across the
 * app, including two fragments from another package. Java picks the overload from the argument's
 * compile-time type, so a caller passing this gets the overload for its own declared class. A
 * screen with no matching overload will not compile unless it matches a supertype listed here.
 */
package com.lordalia.xiaoy.di;

import com.kt720.edu.fragment.AlreadyBuyFragment;
import com.kt720.edu.fragment.SearchClassFragment;
import com.lordalia.xiaoy.Main2Activity;
import com.lordalia.xiaoy.moduler.dialog.EditNickNameDialog;
import com.lordalia.xiaoy.moduler.dialog.FindPswByPhoneDialog;
import com.lordalia.xiaoy.moduler.dialog.HeadPicDialog;
import com.lordalia.xiaoy.moduler.dialog.IDCardDialog;
import com.lordalia.xiaoy.moduler.dialog.InputAccountDialog;
import com.lordalia.xiaoy.moduler.dialog.NewPassWordDialog;
import com.lordalia.xiaoy.moduler.dialog.RegisterXyDialog;
import com.lordalia.xiaoy.moduler.dialog.ResetPasswordDialogFragment;
import com.lordalia.xiaoy.pay.TclPayDialogFragment;
import com.lordalia.xiaoy.ui.activity.ChangePasswordActivity;
import com.lordalia.xiaoy.ui.activity.DetailActivity;
import com.lordalia.xiaoy.ui.activity.FeedBackActivity;
import com.lordalia.xiaoy.ui.activity.LoginAccountActivity;
import com.lordalia.xiaoy.ui.activity.LoginPhoneActivity;
import com.lordalia.xiaoy.ui.activity.LoginWeChatActivity;
import com.lordalia.xiaoy.ui.activity.MineCouponActivity;
import com.lordalia.xiaoy.ui.activity.PayQrActivity;
import com.lordalia.xiaoy.ui.activity.PlayerActivity;
import com.lordalia.xiaoy.ui.activity.SearchActivity;
import com.lordalia.xiaoy.ui.activity.SettingActivity;
import com.lordalia.xiaoy.ui.activity.TopicInnerActivity;
import com.lordalia.xiaoy.ui.activity.VideoDetailsActivity;
import com.lordalia.xiaoy.ui.activity.VideoListActivity;
import com.lordalia.xiaoy.ui.activity.VideoVipListActivity;
import com.lordalia.xiaoy.ui.activity.VipCenterActivity;
import com.lordalia.xiaoy.ui.activity.YCoinDetailActivity;
import com.lordalia.xiaoy.ui.activity.YCoinListActivity;
import com.lordalia.xiaoy.ui.fragment.BindPhoneFragment;
import com.lordalia.xiaoy.ui.fragment.HomeMineFragment;
import com.lordalia.xiaoy.ui.fragment.HomePersonalFragment;
import com.lordalia.xiaoy.ui.fragment.MainVideoFragment;
import com.lordalia.xiaoy.ui.fragment.ModifyBindPhoneFragment;
import com.lordalia.xiaoy.ui.fragment.MultipleItemFragment;
import com.lordalia.xiaoy.ui.fragment.PlayRecordFragment;

public interface UiInjector {
    /**
     * Each parameter type must be distinct, since two overloads with the same type would clash. A
     * new screen therefore needs its own class-typed method here.
     */
    void inject(MainVideoFragment mainVideoFragment);
    void inject(MultipleItemFragment multipleItemFragment);
    void inject(VideoDetailsActivity videoDetailsActivity);
    void inject(LoginAccountActivity loginAccountActivity);
    void inject(VipCenterActivity vipCenterActivity);
    void inject(YCoinListActivity yCoinListActivity);
    void inject(YCoinDetailActivity yCoinDetailActivity);
    void inject(TopicInnerActivity topicInnerActivity);
    void inject(VideoVipListActivity videoVipListActivity);
    void inject(VideoListActivity videoListActivity);
    void inject(SearchActivity searchActivity);
    void inject(DetailActivity detailActivity);
    void inject(PayQrActivity payQrActivity);
    /**
     * The PlayerActivity type selects this overload; the parameter name has no effect on which one
     * is used.
     */
    void inject(PlayerActivity aliplayActivity);
    void inject(HomePersonalFragment personalFragment);
    void inject(HomeMineFragment mineFragment);
    void inject(FeedBackActivity feedBackActivity);
    void inject(PlayRecordFragment playRecordFragment);
    void inject(MineCouponActivity mineCouponActivity);
    void inject(SettingActivity settingActivity);
    /**
     * SearchClassFragment and AlreadyBuyFragment come from a separate package, so this interface
     * depends on that package being on the build path.
     */
    void inject(SearchClassFragment searchClassFragment);
    void inject(Main2Activity main2Activity);
    void inject(LoginPhoneActivity loginPhoneActivity);
    void inject(BindPhoneFragment bindPhoneFragment);
    /**
     * Dialog fragments are injected the same way as activities; the argument type alone selects
     * the method.
     */
    void inject(ResetPasswordDialogFragment mResetPasswordDialogFragment);// 重置密码
    void inject(EditNickNameDialog nickNameDialog);
    void inject(FindPswByPhoneDialog findPswByPhoneDialog);
    void inject(HeadPicDialog headPicDialog);
    void inject(IDCardDialog idCardDialog);
    void inject(NewPassWordDialog newPassWordDialog);
    void inject(InputAccountDialog inputAccountDialog);
    void inject(LoginWeChatActivity mLoginWeChatActivity);
    void inject(ModifyBindPhoneFragment modifyBindPhoneFragment);
    void inject(AlreadyBuyFragment alreadyBuyFragment);
    /**
     * The pay dialog fragment imported from the pay package is handled like the other dialogs.
     */
    void inject(TclPayDialogFragment tclPayDialogFragment);
    void inject(RegisterXyDialog mRegisterXyDialog);
    /**
     * Adding a screen means adding an overload here and a matching method in every class that
     * implements this interface.
     */
    void inject(ChangePasswordActivity changePasswordActivity);
}
