package com.lordalia.xiaoy.ui.presenter;

import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.domain.interactor.Case;
import com.lordalia.xiaoy.domain.interactor.SimpleCase;
import com.lordalia.xiaoy.moduler.Utils.ToastUtils;
import com.lordalia.xiaoy.ui.view.RegisterView;
import com.xy51.libcommon.entity.BaseResult;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * Registers a new account ({userName, password, appName}) and hands the answer to the view.
 */
public class RegisterPresenter {
    @Inject
    Case commonCase;

    private RegisterView view;

    @Inject
    public RegisterPresenter() {
    }

    public void attachView(RegisterView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void register(HashMap<String, String> params) {
        ((SimpleCase) commonCase).setDecisionCase(service -> service.getBaseResult(params))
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
                        if (view != null) {
                            view.renderRegisterResult(result);
                        }
                    }
                });
    }
}
