/*
 * Opens the player the way a user does. It starts VideoDetailsActivity through go, waits for the
 * episodes, clicks one and starts PlayerActivity with the intent the page recorded. Assertions
 * read the ExoPlayer playlist and the overlay label, the local play record, and the history the
 * server keeps, fetched over plain HTTP. Each test first calls loginAs with an account and VIP
 * flag. All tests run under a 1280x720 landscape configuration.
 */
package com.lordalia.xiaoy.ui.activity;

import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.lordalia.xiaoy.AppTesting;
import com.xy51.libcommon.utils.VideoRecordHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static com.lordalia.xiaoy.ui.activity.VideoTesting.await;
import static com.lordalia.xiaoy.ui.activity.VideoTesting.clickItem;
import static com.lordalia.xiaoy.ui.activity.VideoTesting.intentOf;
import static com.lordalia.xiaoy.ui.activity.VideoTesting.loginAs;
import static com.lordalia.xiaoy.AppTesting.nextStarted;
import static com.lordalia.xiaoy.AppTesting.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The player as the detail page opens it: the episode list from the chosen one, the "title: 第N集"
 * label, the next episode, the play record; and a locked episode reached by moving on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class PlayerActivityTest {
    private server.AppServer server;

    @Before
    public void setUp() {
        server = AppTesting.startServer();
    }

    @After
    public void tearDown() {
        AppTesting.stopServer();
    }

    /** Opens the video's page, picks the episode and starts the player the page asked for. */
    private static PlayerActivity play(String video, int episode) {
        VideoDetailsActivity page = start(VideoDetailsActivity.class,
                intentOf(c -> VideoDetailsActivity.go(c, video)));
        // A click before the adapter fills would find no row to click.
        await(() -> page.episodesAdapter.getItemCount() > 0);
        clickItem(page.rvEpisodes, episode);
        return start(PlayerActivity.class, shadowOf(page).getNextStartedActivity());
    }

    private static String label(PlayerActivity player) {
        // The label is the first child of the player's overlay frame.
        return ((TextView) player.playerView.getOverlayFrameLayout().getChildAt(0)).getText().toString();
    }

    /** The play history the server keeps for the account. */
    private String history(String account) {
        // Any I/O failure is rethrown as AssertionError, so the test fails with the cause instead
        // of needing a checked exception.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url()
                    + "/edu-video/history/searchHistoryRecordList?accountId=" + account).openConnection();
            c.setRequestMethod("POST");
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                // The \A delimiter matches only the start of input, so next() returns the whole
                // response body as one token.
                return s.useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void playsTheEpisodesFromTheChosenOneAndRecordsThem() {
        loginAs("xy10001", 1);
        PlayerActivity player = play("104", 1);
        Player exo = player.playerView.getPlayer();
        // The playlist holds all three episodes, with the clicked index 1 current, so the label
        // names episode 2.
        assertEquals(3, exo.getMediaItemCount());
        assertEquals(1, exo.getCurrentWindowIndex());
        await(() -> label(player).equals("20以内加减法: 第2集"));
        assertEquals("104", VideoRecordHelper.getRecord().getVideoId());
        // Episode ids are the video id plus the 1-based episode number, which here gives 104-2.
        await(() -> history("xy10001").contains("\"episodeId\":\"104-2\""));

        // next moves to window 2, labelled episode 3.
        exo.next();
        await(() -> label(player).equals("20以内加减法: 第3集"));
    }

    @Test
    public void movingOnToALockedEpisodeOpensTheVipPackagesInstead() {
        // xy10002 with flag 0 plays episode 0 of 101. Moving on to the next episode finishes the
        // player and starts the VIP package list instead.
        loginAs("xy10002", 0);
        PlayerActivity player = play("101", 0);
        await(() -> label(player).equals("拼音入门: 第1集"));
        player.playerView.getPlayer().next();
        await(player::isFinishing);
        assertEquals(VideoVipListActivity.class.getName(), nextStarted(player));
    }
}
