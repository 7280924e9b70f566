/*
 * Checks that the bought-videos fragment, hosted in a plain activity for a logged-in user, loads
 * its list from AppServer and hides its empty view.
 */
package com.kt720.edu.fragment;

import android.view.View;

import com.lordalia.xiaoy.ui.activity.AboutUsActivity;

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
 * The bought-videos tab (id "4"): the user's bought videos in four columns, a page at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class AlreadyBuyFragmentTest {

    @Before
    public void setUp() {
        startServer();
    }

    @After
    public void tearDown() {
        stopServer();
    }

    @Test
    public void showsTheBoughtVideos() {
        // The user must exist before the fragment loads; this account has one bought video, id
        // 103.
        loginAs("xy10001", "13800138000", "120");
        // AboutUsActivity serves only as a host with a content container.
        AboutUsActivity host = start(AboutUsActivity.class, null);
        AlreadyBuyFragment fragment = AlreadyBuyFragment.newInstance();
        // commitNow attaches the fragment synchronously, so it has its views before the hint is
        // set.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Set by hand, as no ViewPager is here to set it.
        fragment.setUserVisibleHint(true);

        // Once the list holds exactly one video, the adapter count and the hidden empty view must
        // agree with it.
        await(() -> fragment.videoList.size() == 1);
        assertEquals("103", fragment.videoList.get(0).getId());
        assertEquals(1, fragment.adapter.getItemCount());
        assertEquals(View.GONE, fragment.noBuyView.getVisibility());
    }
}
