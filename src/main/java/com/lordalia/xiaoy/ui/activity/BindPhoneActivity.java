/*
 * Chooses the first step of phone binding from the logged-in user's phone and hosts it in
 * fragment_container. go() opens the screen only for a logged-in user; otherwise it shows the
 * login dialog instead.
 */
package com.lordalia.xiaoy.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.kt720.edu.R;
import com.lordalia.xiaoy.manager.UserManager;
import com.lordalia.xiaoy.moduler.dialog.LoginDialog;
import com.lordalia.xiaoy.ui.fragment.BindPhoneFragment;
import com.lordalia.xiaoy.ui.fragment.ModifyBindPhoneFragment;
import com.xy51.libcommon.entity.user.UserData;

/**
 * 绑定手机. With a phone already bound, the current number is confirmed first
 * (ModifyBindPhoneFragment), then replace() shows the form for the new number (BindPhoneFragment).
 */
public class BindPhoneActivity extends BaseActivity {

    public static void go(Activity activity) {
        if (UserManager.getInstance().getUserData() == null) {
            new LoginDialog(activity).show();
            return;
        }
        activity.startActivity(new Intent(activity, BindPhoneActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // On restore, the fragment manager re-adds the earlier fragment by itself; adding it here
        // again would stack two fragments.
        if (savedInstanceState == null) {
            UserData userData = UserManager.getInstance().getUserData();
            // A null user or an empty phone counts as unbound; e.g. phone "" selects
            // BindPhoneFragment.
            boolean bound = userData != null && !TextUtils.isEmpty(userData.getPhone());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, bound ? ModifyBindPhoneFragment.newInstance() : BindPhoneFragment.newInstance())
                    .commit();
        }
    }

    /**
     * The current number is confirmed: the form for the new number takes its place.
     */
    public void replace() {
        // Allows state loss, so a call that arrives after onSaveInstanceState does not throw; the
        // swap may then be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, BindPhoneFragment.newInstance())
                .commitAllowingStateLoss();
    }
}
