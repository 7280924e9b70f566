/*
 * Attaches the play-record fragment to a plain host activity and marks it visible, which starts
 * its load. When logged in, the view model's record is expected to hold the server's today,
 * yesterday and week lists, and the adapter to show them. Logging out afterwards must empty the
 * list and show the no-record view without reopening the tab.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.view.View;

import com.lordalia.xiaoy.manager.UserManager;
import com.lordalia.xiaoy.ui.activity.AboutUsActivity;
import com.xy51.libcommon.entity.video.PlayRecordBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lordalia.xiaoy.AppTesting.await;
import static com.lordalia.xiaoy.AppTesting.loginAs;
import static com.lordalia.xiaoy.AppTesting.start;
import static com.lordalia.xiaoy.AppTesting.startServer;
import static com.lordalia.xiaoy.AppTesting.stopServer;
import static org.junit.Assert.assertEquals;

/**
 * The play-record tab (id "3"): today / yesterday / this week from the server, "no record" when
 * logged out.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayRecordFragmentTest {

    @Before
    public void setUp() {
        startServer();
    }

    @After
    public void tearDown() {
        stopServer();
    }

    private PlayRecordFragment showTab() {
        AboutUsActivity host = start(AboutUsActivity.class, null);
        PlayRecordFragment fragment = PlayRecordFragment.newInstance();
        // commitNow attaches the fragment and builds its views before this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The visible hint is set after attaching, because the fragment loads only when it is both
        // created and visible.
        fragment.setUserVisibleHint(true);
        return fragment;
    }

    @Test
    public void showsTheUsersRecordsByDay() {
        loginAs("xy10001", "13800138000", "120");
        PlayRecordFragment fragment = showTab();

        await(() -> fragment.viewModel.getPlayRecord().getValue() != null);
        PlayRecordBean record = fragment.viewModel.getPlayRecord().getValue();
        assertEquals("101", record.getTodayList().get(0).getId());
        assertEquals("104", record.getYesterdayList().get(0).getId());
        assertEquals("107", record.getWeekList().get(0).getId());
        // The adapter holds three entries for the server's three records.
        assertEquals(3, fragment.adapter.getItemCount());
        // With records, the no-record view is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, fragment.noRecordView.getVisibility());

        // The fragment reacts to the logout by itself; nothing reshows the tab.
        UserManager.logout();
        await(() -> fragment.noRecordView.getVisibility() == View.VISIBLE);
        assertEquals(0, fragment.adapter.getItemCount());
    }

    @Test
    public void loggedOutShowsNoRecord() {
        PlayRecordFragment fragment = showTab();
        // When logged out, the no-record view is visible at once, with no wait for the server.
        assertEquals(View.VISIBLE, fragment.noRecordView.getVisibility());
    }
}
