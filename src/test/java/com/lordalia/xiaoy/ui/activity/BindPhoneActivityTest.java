/*
 * Starts BindPhoneActivity for two kinds of logged-in user and checks which fragment fills
 * fragment_container. A user without a phone goes straight to BindPhoneFragment, while a user with
 * a bound phone first gets ModifyBindPhoneFragment. Each flow asks for a code, enters the code
 * smsCode gives for that number, and submits. The first ends when the activity finishes with the
 * new phone saved, the second when BindPhoneFragment replaces the confirm fragment.
 */
package com.lordalia.xiaoy.ui.activity;

import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.kt720.edu.R;
import com.lordalia.xiaoy.manager.UserManager;
import com.lordalia.xiaoy.ui.fragment.BindPhoneFragment;
import com.lordalia.xiaoy.ui.fragment.ModifyBindPhoneFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lordalia.xiaoy.AppTesting.await;
import static com.lordalia.xiaoy.AppTesting.loginAs;
import static com.lordalia.xiaoy.AppTesting.smsCode;
import static com.lordalia.xiaoy.AppTesting.start;
import static com.lordalia.xiaoy.AppTesting.startServer;
import static com.lordalia.xiaoy.AppTesting.stopServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Phone binding: a new number is bound with the code sent to it; a bound number is confirmed by its
 * code before the new one is asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    @Before
    public void setUp() {
        startServer();
    }

    @After
    public void tearDown() {
        stopServer();
    }

    private static Fragment shown(BindPhoneActivity activity) {
        // Reads whichever fragment fills the container right now, so it reflects any replacement.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void newNumberIsBoundWithItsCode() {
        loginAs("xy10002", "", "0");
        BindPhoneActivity bind = start(BindPhoneActivity.class, null);
        // With an empty phone passed to loginAs, the entry fragment is the plain bind form.
        assertTrue(shown(bind) instanceof BindPhoneFragment);
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13900139000");
        // get_code is clicked before smsCode is read, so a code exists for the number typed.
        bind.findViewById(R.id.get_code).performClick();
        ((EditText) bind.findViewById(R.id.et_code)).setText(smsCode("13900139000"));
        bind.findViewById(R.id.btn_submit).performClick();

        // Finishing marks success; the saved phone then shows that UserManager was updated.
        await(bind::isFinishing);
        assertEquals("13900139000", UserManager.getInstance().getUserData().getPhone());
    }

    @Test
    public void boundNumberIsConfirmedFirst() {
        loginAs("xy10001", "13800138000", "120");
        BindPhoneActivity bind = start(BindPhoneActivity.class, null);
        // A user with a bound phone starts on the confirm fragment, which asks for the code of the
        // current number.
        assertTrue(shown(bind) instanceof ModifyBindPhoneFragment);
        bind.findViewById(R.id.get_code).performClick();
        ((EditText) bind.findViewById(R.id.login_ed_psd)).setText(smsCode("13800138000"));
        bind.findViewById(R.id.next_bt).performClick();

        // Success here is the swap to BindPhoneFragment, not the activity finishing.
        await(() -> shown(bind) instanceof BindPhoneFragment);
    }
}
