/*
 * Runs both password flows against a local server. The find flow types an account on the login
 * screen and opens the FindPswByPhoneDialog fragment. It then asks for a code, enters the code
 * that smsCode gives for the bound phone, sets a new password in NewPassWordDialog and logs in
 * with it. The change flow logs a user in directly, changes the password on
 * ChangePasswordActivity, logs out and logs in again with the new one. In both flows, success is a
 * non-null user in UserManager.
 */
package com.lordalia.xiaoy.moduler.dialog;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.manager.UserManager;
import com.lordalia.xiaoy.ui.activity.ChangePasswordActivity;
import com.lordalia.xiaoy.ui.activity.LoginAccountActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.lordalia.xiaoy.AppTesting.await;
import static com.lordalia.xiaoy.AppTesting.loginAs;
import static com.lordalia.xiaoy.AppTesting.smsCode;
import static com.lordalia.xiaoy.AppTesting.start;
import static com.lordalia.xiaoy.AppTesting.startServer;
import static com.lordalia.xiaoy.AppTesting.stopServer;
import static org.junit.Assert.assertEquals;

/**
 * Find the password by the bound phone (FindPswByPhoneDialog → NewPassWordDialog) and change it
 * with the old one (ChangePasswordActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Before
    public void setUp() {
        startServer();
    }

    @After
    public void tearDown() {
        stopServer();
    }

    /**
     * Fills in the account and password on the login screen and presses login; the caller waits
     * for the outcome.
     */
    private static void login(LoginAccountActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void findPasswordBySmsCodeThenLogInWithTheNewOne() {
        LoginAccountActivity login = start(LoginAccountActivity.class, null);
        ((EditText) login.findViewById(R.id.et_account)).setText("xy10001");
        // The account is typed first, and the dialog below shows the masked phone bound to it.
        login.findViewById(R.id.btn_find_psw).performClick();

        // A one-element array lets the await lambda keep the fragment it found.
        Fragment[] find = new Fragment[1];
        // Waits for both the fragment and its view, because the view exists only after the
        // fragment's transaction has run.
        await(() -> (find[0] = login.getSupportFragmentManager().findFragmentByTag("FindPswByPhoneDialog")) != null
                && find[0].getView() != null);
        // 13800138000 appears with its middle four digits masked.
        assertEquals("您的账号已经绑定：138****8000,点击获取验证码",
                ((TextView) find[0].getView().findViewById(R.id.text_phone)).getText().toString());
        // num_btn is clicked before smsCode is read, so a code has been requested for that number.
        find[0].getView().findViewById(R.id.num_btn).performClick();
        ((EditText) find[0].getView().findViewById(R.id.num_edt)).setText(smsCode("13800138000"));
        find[0].getView().findViewById(R.id.submit_btn).performClick();

        // NewPassWordDialog appears only after the code is accepted, so the latest dialog is
        // polled until it is one.
        await(() -> ShadowDialog.getLatestDialog() instanceof NewPassWordDialog);
        NewPassWordDialog dialog = (NewPassWordDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_new_psw)).setText("654321");
        ((EditText) dialog.findViewById(R.id.et_confirm_psw)).setText("654321");
        dialog.findViewById(R.id.submit_btn).performClick();
        await(() -> !dialog.isShowing());

        login(login, "xy10001", "654321");
        // A saved user shows that the new password was accepted.
        await(() -> UserManager.getInstance().getUserData() != null);
    }

    @Test
    public void changePasswordWithTheOldOne() {
        loginAs("xy10002", "", "0");
        ChangePasswordActivity change = start(ChangePasswordActivity.class, null);
        ((EditText) change.findViewById(R.id.et_old_psw)).setText("abc123");
        ((EditText) change.findViewById(R.id.et_new_psw)).setText("xyz789");
        ((EditText) change.findViewById(R.id.et_confirm_psw)).setText("xyz789");
        change.findViewById(R.id.btn_submit).performClick();
        // The screen finishing means the change went through.
        await(change::isFinishing);

        // Logout clears the saved user, so the non-null check after the next login proves that the
        // new password works.
        UserManager.logout();
        LoginAccountActivity login = start(LoginAccountActivity.class, null);
        login(login, "xy10002", "xyz789");
        await(() -> UserManager.getInstance().getUserData() != null);
    }
}
