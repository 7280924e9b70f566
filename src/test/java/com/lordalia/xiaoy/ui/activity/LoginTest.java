/*
 * Drives both login routes from the login dialog that BaseActivity.showLoginDialog opens, with
 * AboutUsActivity as the host. Each test clicks a route button in the dialog, starts the screen
 * that click asked for, fills the fields and submits, then waits for the screen to finish or for
 * an error toast. The test object subscribes itself to the default EventBus, so every
 * UserDataEvent posted during a test lands in events. Success is judged from UserManager's
 * singleton state and the last event. Registration in setUp and unregistration in tearDown must
 * stay paired, because the default bus is process-wide.
 */
package com.lordalia.xiaoy.ui.activity;

import android.widget.EditText;

import com.kt720.edu.R;
import com.lordalia.xiaoy.event.UserDataEvent;
import com.lordalia.xiaoy.manager.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.lordalia.xiaoy.AppTesting.await;
import static com.lordalia.xiaoy.AppTesting.smsCode;
import static com.lordalia.xiaoy.AppTesting.start;
import static com.lordalia.xiaoy.AppTesting.startServer;
import static com.lordalia.xiaoy.AppTesting.startNext;
import static com.lordalia.xiaoy.AppTesting.stopServer;
import static com.lordalia.xiaoy.AppTesting.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * Log in from BaseActivity.showLoginDialog(): by account and password or by phone and SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Filled by onUserChange in delivery order. JUnit makes a new instance for each test, so the
     * list starts empty every time.
     */
    private final List<UserDataEvent> events = new ArrayList<>();

    @Subscribe
    public void onUserChange(UserDataEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        startServer();
        // Registered after the server is up, so the login requests and the events they cause fall
        // inside the test.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Without this the process-wide bus would keep delivering to test instances that have
        // already finished.
        EventBus.getDefault().unregister(this);
        stopServer();
    }

    /**
     * button is the dialog button's view id. screen is the activity class that click is expected
     * to start, and it comes back typed as that class.
     */
    private <T extends BaseActivity> T openFromLoginDialog(int button, Class<T> screen) {
        AboutUsActivity host = start(AboutUsActivity.class, null);
        host.showLoginDialog();
        // The latest dialog is the one showLoginDialog just opened, so the click goes to its route
        // button.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        return startNext(host, screen);
    }

    @Test
    public void accountLoginKeepsUserAndTellsScreens() {
        LoginAccountActivity login = openFromLoginDialog(R.id.login_account_btn, LoginAccountActivity.class);
        ((EditText) login.findViewById(R.id.et_account)).setText("xy10001");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();

        // Finishing marks a successful login, so the stored user and token can be read right
        // after.
        await(login::isFinishing);
        assertEquals("xy10001", UserManager.getInstance().getUserData().getXyAccount());
        assertFalse(UserManager.getInstance().getUserTk().isEmpty());
        // The last event is read because more than one user change may be posted during a login.
        assertEquals("xy10001", events.get(events.size() - 1).getUserData().getXyAccount());
    }

    @Test
    public void phoneLoginWithSmsCode() {
        LoginPhoneActivity login = openFromLoginDialog(R.id.login_phone_btn, LoginPhoneActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800138000");
        // The code is requested first, so smsCode can return the code issued for this same number.
        login.findViewById(R.id.get_code).performClick();
        ((EditText) login.findViewById(R.id.et_code)).setText(smsCode("13800138000"));
        login.findViewById(R.id.btn_submit).performClick();

        await(login::isFinishing);
        // This phone number maps to the same account as the password login above.
        assertEquals("xy10001", UserManager.getInstance().getUserData().getXyAccount());
    }

    @Test
    public void serverLoginErrorIsShown() {
        LoginAccountActivity login = openFromLoginDialog(R.id.login_account_btn, LoginAccountActivity.class);
        ((EditText) login.findViewById(R.id.et_account)).setText("xy10001");
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong1");
        login.findViewById(R.id.btn_login).performClick();

        // The error text comes from the server. No user is stored and the screen stays open, so
        // the user can try again.
        await(() -> "密码错误".equals(toastText()));
        assertNull(UserManager.getInstance().getUserData());
        assertFalse(login.isFinishing());
    }
}
