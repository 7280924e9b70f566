/*
 * Shows the exit dialog over a plain host activity against the test server. show() waits until the
 * dialog's exitBean, the server's recommendation, has been set. The tests then click the
 * recommendation, the stay button and the exit button. They also check that a dialog dismissed
 * before its answer came causes no toast once that answer arrives.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.kt720.edu.R;
import com.lordalia.xiaoy.ui.activity.AboutUsActivity;
import com.lordalia.xiaoy.ui.activity.VideoListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lordalia.xiaoy.AppTesting.await;
import static com.lordalia.xiaoy.AppTesting.start;
import static com.lordalia.xiaoy.AppTesting.nextStarted;
import static com.lordalia.xiaoy.AppTesting.startServer;
import static com.lordalia.xiaoy.AppTesting.stopServer;
import static com.lordalia.xiaoy.AppTesting.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The exit dialog Back on home shows: the server's recommendation opens its target, "再玩一会儿"
 * stays, "狠心退出" leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitAppDialogFragmentTest {
    private AboutUsActivity host;

    @Before
    public void setUp() {
        startServer();
        // AboutUsActivity serves only as a FragmentActivity host.
        host = start(AboutUsActivity.class, null);
    }

    @After
    public void tearDown() {
        stopServer();
    }

    private ExitAppDialogFragment show() {
        ExitAppDialogFragment dialog = new ExitAppDialogFragment();
        dialog.show(host.getSupportFragmentManager(), "ExitAppDialogFragment");
        // The answer comes from another thread; until exitBean is set, the recommendation views
        // are not filled.
        await(() -> dialog.exitBean != null);
        return dialog;
    }

    @Test
    public void recommendationOpensItsTarget() {
        ExitAppDialogFragment dialog = show();
        assertEquals(View.VISIBLE, dialog.recommendImg.getVisibility());
        // A recommendation click starts its target at once, and here the target is the category
        // list.
        dialog.playerBorder.performClick();
        assertEquals(VideoListActivity.class.getName(), nextStarted(host));
    }

    @Test
    public void stayKeepsTheAppAndExitLeavesIt() {
        ExitAppDialogFragment dialog = show();
        dialog.getView().findViewById(R.id.btnThinkAgain).performClick();
        // Staying removes the dialog by its tag while the host keeps running.
        await(() -> host.getSupportFragmentManager().findFragmentByTag("ExitAppDialogFragment") == null);
        assertFalse(host.isFinishing());

        // A new dialog is shown under the same tag; this works because the first has already been
        // removed.
        show().getView().findViewById(R.id.btnDelete).performClick();
        // Exiting finishes the host activity directly.
        assertTrue(host.isFinishing());
    }

    @Test
    public void closedBeforeTheRecommendationCameItsAnswerIsDropped() {
        FragmentManager fragments = host.getSupportFragmentManager();
        ExitAppDialogFragment early = new ExitAppDialogFragment();
        early.show(fragments, "early");
        // Executing the pending transactions makes show and dismiss take effect at once, so the
        // request starts and the dialog is gone before any answer arrives.
        fragments.executePendingTransactions();
        early.dismissAllowingStateLoss();
        fragments.executePendingTransactions();

        // the next dialog's answer comes after the first one's
        show();
        // The first dialog's late answer reaches a fragment that has already been dismissed, and
        // it must not lead to a toast.
        assertNull(toastText());
    }
}
