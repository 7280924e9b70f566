/*
 * View model for editing the nickname. The request runs on the injected case, cast to SimpleCase
 * so it can choose the update call. The server's message is always shown as a toast. Only a 200
 * answer changes the stored user, so a refused edit leaves UserManager, the event bus and the
 * LiveData untouched. onDestroy does not unsubscribe, so an update still running when the screen
 * closes can still complete and save.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;

import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.domain.interactor.Case;
import com.lordalia.xiaoy.domain.interactor.SimpleCase;
import com.lordalia.xiaoy.event.UserDataEvent;
import com.lordalia.xiaoy.manager.UserManager;
import com.lordalia.xiaoy.moduler.Utils.ToastUtils;
import com.xy51.libcommon.base.BaseViewModel;
import com.xy51.libcommon.entity.BaseResult;
import com.xy51.libcommon.entity.user.UserData;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import rx.Subscriber;

/**
 * 个人信息修改. After the server accepts a change, the updated user is kept in UserManager, posted
 * as UserDataEvent and published on getUserDataLiveData.
 */
public class EditInfoViewModel extends BaseViewModel {
    /**
     * The component's common case (a SimpleCase), shared with the account presenters.
     */
    Case useCase;

    private MutableLiveData<UserData> userDataLiveData = new MutableLiveData<>();

    /**
     * Returned as MutableLiveData, so callers can post to it too.
     */
    public MutableLiveData<UserData> getUserDataLiveData() {
        return userDataLiveData;
    }

    public void updateNickName(String nickName) {
        UserData userData = UserManager.getInstance().getUserData();
        // With no user loaded, nothing is sent and no callback fires. The user object read here is
        // the same one that is later changed and saved.
        if (userData == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("userTk", UserManager.getInstance().getUserTk());
        params.put("nickName", nickName);
        ((SimpleCase) useCase).setDecisionCase(service -> service.updateUserInfo(params))
                .execute(new Subscriber<BaseResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.getInstance(XiaoYApplication.get()).showMessageShort("网络异常，请稍后再试");
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        // Shown for every answer, even a refused one, so the server's own text
                        // explains the outcome.
                        ToastUtils.getInstance(XiaoYApplication.get()).showMessageShort(result.getMessage());
                        if (result.getCode() == 200) {
                            // Changes the same UserData read before the request, then saves it
                            // back.
                            userData.setNickName(nickName);
                            UserManager.getInstance().saveUserData(userData);
                            EventBus.getDefault().post(new UserDataEvent(userData));
                            userDataLiveData.postValue(userData);
                        }
                    }
                });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
    }
}
