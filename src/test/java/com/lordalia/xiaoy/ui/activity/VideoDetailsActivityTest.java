/*
 * Opens VideoDetailsActivity through its go helper and checks what the page shows and which screen
 * an episode click starts. open waits until the view model's detail LiveData has a value. pick
 * optionally logs in with an account and VIP flag, clicks an episode, and returns the started
 * screen's class name or null. It then finishes the page, so successive picks do not share a page.
 * The expected targets per video, account and flag are listed in
 * anEpisodeGoesWhereItsChargeAndTheUserAllow.
 */
package com.lordalia.xiaoy.ui.activity;

import android.view.View;

import com.lordalia.xiaoy.AppTesting;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.manager.UserManager;
import com.lordalia.xiaoy.moduler.dialog.LoginDialog;
import com.xy51.libcommon.entity.video.VideoVipEvent;
import com.xy51.libcommon.utils.VideoRecordHelper;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.lordalia.xiaoy.ui.activity.VideoTesting.await;
import static com.lordalia.xiaoy.ui.activity.VideoTesting.clickItem;
import static com.lordalia.xiaoy.ui.activity.VideoTesting.intentOf;
import static com.lordalia.xiaoy.ui.activity.VideoTesting.loginAs;
import static com.lordalia.xiaoy.AppTesting.nextStarted;
import static com.lordalia.xiaoy.AppTesting.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The detail page as home cards, search and lists open it (VideoDetailsActivity.go), and where an
 * episode goes: free to the player; a VIP video's to the player for a VIP, else the VIP package
 * list; a single-purchase video's to the player once bought, else the buy page; logged out, the
 * login dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class VideoDetailsActivityTest {

    @Before
    public void setUp() {
        AppTesting.startServer();
    }

    @After
    public void tearDown() {
        AppTesting.stopServer();
    }

    private static VideoDetailsActivity open(String id) {
        VideoDetailsActivity page = start(VideoDetailsActivity.class,
                intentOf(c -> VideoDetailsActivity.go(c, id)));
        // A non-null detail value means the load has answered and the views are filled.
        await(() -> page.videoDetailViewModel.getVideoDetail().getValue() != null);
        return page;
    }

    @Test
    public void showsTheVideoAndTheBoughtCheckDecidesTheBuyButton() {
        loginAs("xy10001", 1);
        VideoDetailsActivity page = open("103");
        assertEquals("看图写话", page.tvVideoTitle.getText().toString());
        assertEquals("共3集", page.tvCount.getText().toString());
        assertEquals(1, page.tabList.size());
        assertEquals(3, page.episodesAdapter.getItemCount());
        assertTrue(page.recommendAdapter.getItemCount() > 0);
        // The bought check answers after the detail, so the button is awaited. Bought hides it as
        // INVISIBLE.
        await(() -> page.buyBtn.getVisibility() == View.INVISIBLE);

        UserManager.logout();
        VideoDetailsActivity loggedOut = open("103");
        // Logged out, the button is still visible right after the detail loads.
        assertEquals(View.VISIBLE, loggedOut.buyBtn.getVisibility());
    }

    @Test
    public void anUnknownVideoLeavesThePageEmpty() {
        VideoDetailsActivity page = start(VideoDetailsActivity.class,
                intentOf(c -> VideoDetailsActivity.go(c, "999")));
        // The end of loading is awaited instead of the detail, because this id leaves the page
        // without data.
        await(() -> Boolean.FALSE.equals(page.videoDetailViewModel.getLoadingState().getValue()));
        assertEquals("", page.tvVideoTitle.getText().toString());
        assertEquals(0, page.episodesAdapter.getItemCount());
    }

    /** The screen an episode click opens, for the user and VIP state given. */
    private static String pick(String video, int episode, String account, int vipFlag) {
        if (account != null) {
            loginAs(account, vipFlag);
        }
        VideoDetailsActivity page = open(video);
        if (account != null && video.equals("103")) {
            // For video 103 with a user, where the click goes depends on the vip flag answer, so
            // wait for it first.
            await(() -> page.videoDetailViewModel.getVipFlag().getValue() != null);
        }
        clickItem(page.rvEpisodes, episode);
        assertEquals(video, VideoRecordHelper.getRecord().getVideoId());
        // The click stores a play record and a playlist entry. Entry ids use the 1-based episode,
        // so index 1 of 103 gives 103-2.
        assertEquals(video + "-" + (episode + 1), XiaoYApplication.get().getPlayList().get(video).getId());
        String next = nextStarted(page);
        // Finishing keeps this page from affecting the next pick.
        page.finish();
        return next;
    }

    @Test
    public void anEpisodeGoesWhereItsChargeAndTheUserAllow() {
        assertEquals(PlayerActivity.class.getName(), pick("101", 0, "xy10002", 0));
        assertEquals(VideoVipListActivity.class.getName(), pick("101", 1, "xy10002", 0));
        assertEquals(PlayerActivity.class.getName(), pick("101", 1, "xy10001", 1));
        assertEquals(VipCenterActivity.class.getName(), pick("103", 1, "xy10002", 0));
        assertEquals(PlayerActivity.class.getName(), pick("103", 1, "xy10001", 1));
    }

    @Test
    public void aLaterPurchaseCheckDoesNotOpenThePayScreenAgain() {
        loginAs("xy10002", 0);
        VideoDetailsActivity page = open("103");
        await(() -> page.videoDetailViewModel.getVipFlag().getValue() != null);
        clickItem(page.rvEpisodes, 1);
        assertEquals(VipCenterActivity.class.getName(), nextStarted(page));

        // back unpaid; the VIP data is loaded again, as home does after a login or a purchase
        int[] answers = {0};
        // The one-element array lets the lambda change the count. observeForever delivers the
        // current value at once as answer one, and the reload after the event gives answer two.
        page.videoDetailViewModel.getVipFlag().observeForever(bought -> answers[0]++);
        EventBus.getDefault().post(new VideoVipEvent(UserManager.getInstance().getVipData()));
        await(() -> answers[0] == 2);
        // The second answer must not start the buy page again.
        assertNull(nextStarted(page));
    }

    @Test
    public void loggedOutAnEpisodeAsksForTheLogin() {
        // A null account skips the login, so no screen starts and the login dialog opens instead.
        assertNull(pick("101", 0, null, 0));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
    }
}
