/*
 * Runs the account flows over one SimpleCase. Login is two chained requests, the token and then
 * the user data; findBindPhone is a single lookup; logout signs out locally and then notifies the
 * server. Each flow sets the case's service call just before executing it. Failures at any step go
 * through fail, which hides loading and shows the message when a view is attached.
 */
package com.lordalia.xiaoy.ui.presenter;

import android.text.TextUtils;

import com.lordalia.xiaoy.data.utils.LogUtils;
import com.lordalia.xiaoy.domain.interactor.Case;
import com.lordalia.xiaoy.domain.interactor.SimpleCase;
import com.lordalia.xiaoy.event.LoginInfoEvent;
import com.lordalia.xiaoy.event.UserDataEvent;
import com.lordalia.xiaoy.manager.UserManager;
import com.lordalia.xiaoy.ui.view.LoginView;
import com.xy51.libcommon.entity.BaseResult;
import com.xy51.libcommon.entity.user.LoginData;
import com.xy51.libcommon.entity.user.UserData;
import com.xy51.libcommon.entity.user.XYBindInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * 登录、注销。A login asks the server for the token, then for the user's data; both are kept in
 * UserManager and UserDataEvent tells the screens. commonCase is shared with the other account
 * presenters of the same component, so a request is built when it is executed.
 */
public class LoginPresenter implements ILogoutHelper {
    /**
     * Shown for transport errors, where there is no server message.
     */
    private static final String NET_ERROR = "网络异常，请稍后再试";

    @Inject
    Case commonCase;

    private LoginView view;

    @Inject
    public LoginPresenter() {
    }

    public void attachView(LoginView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /**
     * The injected case must be a SimpleCase, or every flow fails with ClassCastException.
     */
    private SimpleCase useCase() {
        return (SimpleCase) commonCase;
    }

    /**
     * params: userName plus password (account login) or code (phone login), and appName.
     */
    public void login(HashMap<String, String> params) {
        // Login may run without a view; progress is then simply not shown.
        if (view != null) {
            view.showLoading();
        }
        useCase().setDecisionCase(service -> service.getLoginData(params))
                .execute(new Subscriber<BaseResult<LoginData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("login: " + e.getMessage());
                        fail(NET_ERROR);
                    }

                    @Override
                    public void onNext(BaseResult<LoginData> result) {
                        // Only code 200 with data counts as a login. For example, code 200 with
                        // null data goes to fail with the server's message.
                        if (result.getCode() == 200 && result.getData() != null) {
                            // The login data is saved before the user data is requested, and
                            // cleared again if that second step fails.
                            UserManager.getInstance().saveLoginData(result.getData());
                            // The token from this answer is what the user-data request is sent
                            // with.
                            loadUserData(result.getData().getUserTk());
                        } else {
                            fail(result.getMessage());
                        }
                    }
                });
    }

    private void loadUserData(String userTk) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userTk", userTk);
        useCase().setDecisionCase(service -> service.getUserData(params))
                .execute(new Subscriber<BaseResult<UserData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the saved login, so a half-finished login leaves no login data
                        // behind.
                        UserManager.getInstance().saveLoginData(null);
                        fail(NET_ERROR);
                    }

                    @Override
                    public void onNext(BaseResult<UserData> result) {
                        if (result.getCode() == 200 && result.getData() != null) {
                            UserManager.getInstance().saveUserData(result.getData());
                            // Both events go out even with no view attached, so subscribers learn
                            // of the login either way.
                            EventBus.getDefault().post(new UserDataEvent(result.getData()));
                            EventBus.getDefault().post(new LoginInfoEvent());
                            // Success is shown only once the user data is stored, not after the
                            // token alone.
                            if (view != null) {
                                view.hideLoading();
                                view.renderLoginSuccess();
                            }
                        } else {
                            UserManager.getInstance().saveLoginData(null);
                            fail(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Shared by all flows; with no view attached, nothing is shown.
     */
    private void fail(String message) {
        if (view != null) {
            view.hideLoading();
            view.renderLoginError(message);
        }
    }

    /**
     * Asks which phone the account is bound to, for finding the password by SMS.
     */
    public void findBindPhone(String xyAccount) {
        HashMap<String, String> params = new HashMap<>();
        params.put("xyAccount", xyAccount);
        useCase().setDecisionCase(service -> service.getXYBindInfo(params))
                .execute(new Subscriber<BaseResult<XYBindInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // findBindPhone reuses fail, so a network error here reaches the view as a
                        // login error.
                        fail(NET_ERROR);
                    }

                    @Override
                    public void onNext(BaseResult<XYBindInfo> result) {
                        // Checked first because both branches use the view.
                        if (view == null) {
                            return;
                        }
                        if (result.getCode() == 200 && result.getData() != null) {
                            String phone = result.getData().getPhone();
                            // A missing phone is passed as an empty string, never as null.
                            view.renderBindPhone(phone == null ? "" : phone);
                        } else {
                            view.renderLoginError(result.getMessage());
                        }
                    }
                });
    }

    /**
     * The user is forgotten at once; the server is then told, with the token the user had.
     */
    @Override
    public void logout() {
        // Read before the local logout, because the user is forgotten afterwards.
        String userTk = UserManager.getInstance().getUserTk();
        UserManager.logout();
        // Without a token, only the local logout happens and the server is not called.
        if (TextUtils.isEmpty(userTk)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("userTk", userTk);
        useCase().setDecisionCase(service -> service.logout(params))
                .execute(new Subscriber<BaseResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Server errors are only logged; the local logout has already happened and
                        // is not undone.
                        LogUtils.e("logout: " + e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        LogUtils.debug("logout: " + result.getCode());
                    }
                });
    }
}
