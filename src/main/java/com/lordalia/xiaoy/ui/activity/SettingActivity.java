/*
 * Settings screen: shows the app version, lets the presenter check for an update, and offers
 * logout while a user is logged in. The presenter reports the update check to an UpdateManager.
 */
package com.lordalia.xiaoy.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.manager.UserManager;
import com.lordalia.xiaoy.ui.manager.UpdateManager;
import com.lordalia.xiaoy.ui.presenter.LoginPresenter;
import com.lordalia.xiaoy.ui.presenter.SettingPresenter;

import javax.inject.Inject;

/**
 * 设置: the version, a check for a newer one, and logout.
 */
public class SettingActivity extends BaseActivity {
    @Inject
    SettingPresenter settingPresenter;
    @Inject
    LoginPresenter loginPresenter;

    private UpdateManager updateManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        getComponent().inject(this);
        updateManager = new UpdateManager(this);
        // With the tip on, a check that finds no update still shows a toast, so pressing the
        // button always gives feedback.
        updateManager.setShowLatestTip(true);
        // The UpdateManager acts as the presenter's view, so an update answer appears as its
        // dialog.
        settingPresenter.attachView(updateManager);
        ((TextView) findViewById(R.id.tv_version)).setText("当前版本：" + XiaoYApplication.getVersionName());
        findViewById(R.id.btn_check_update).setOnClickListener(v -> settingPresenter.checkVersion());
        View logout = findViewById(R.id.btn_logout);
        // Logout is offered only while UserManager holds user data.
        logout.setVisibility(UserManager.getInstance().getUserData() == null ? View.GONE : View.VISIBLE);
        logout.setOnClickListener(v -> {
            loginPresenter.logout();
            // The button hides itself at once, because LoginPresenter.logout forgets the user
            // locally before the server answers.
            v.setVisibility(View.GONE);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching first keeps a late check answer from reaching the manager after release has
        // dismissed its dialog.
        settingPresenter.detachView();
        updateManager.release();
    }
}
