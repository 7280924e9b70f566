/*
 * Helpers shared by the video-area Robolectric tests, built on AppTesting. intentOf captures the
 * intent an app go(...) call would start; await pumps the main looper with a moving clock until
 * work from other threads shows up; clickItem forces a grid layout so that an item can be clicked.
 * loginAs also sets the user's VIP data.
 */
package com.lordalia.xiaoy.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lordalia.xiaoy.AppTesting;
import com.lordalia.xiaoy.manager.UserManager;
import com.xy51.libcommon.entity.video.VideoVipData;
import com.xy51.libcommon.utils.JsonUtils;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the video-area tests add to AppTesting: intents the app builds, waiting for answers with
 * the clock running, and the users of the server's data with their VIP state (xy10001: VIP,
 * bought video 103; xy10002: neither).
 */
final class VideoTesting {

    /** Logs in a user of the server's data, with the VIP state the home screen would have loaded. */
    static void loginAs(String account, int vipFlag) {
        // Logs in with an empty second argument and "0" as the third; only the account matters for
        // these tests.
        AppTesting.loginAs(account, "", "0");
        // The VIP data holds only vipFlag, and its other fields keep whatever JSON parsing leaves
        // them.
        UserManager.getInstance().setVipData(JsonUtils.fromJson("{\"vipFlag\":" + vipFlag + "}", VideoVipData.class));
    }

    /** The intent a go(...) call of the app builds, called from a screen. */
    static Intent intentOf(Consumer<Context> go) {
        // A bare activity, built and set up, serves as the Context go(...) starts from.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        go.accept(from);
        // Robolectric records started intents instead of launching them. This call removes and
        // returns the one go(...) started, or null if it started none.
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Runs the main thread's messages, letting the clock go on (the player's thread waits on it),
     * until the condition holds; requests answer on other threads.
     */
    static void await(BooleanSupplier condition) {
        // The deadline is ten seconds of real time, not looper time, because the answers come from
        // real threads.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each round moves the looper's clock 50 ms forward and runs what falls due. The
            // condition is checked only after this, so even a condition that already holds costs
            // one idle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // The real-time sleep gives worker threads room to post their answers before the
                // next round.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure rather than a checked exception.
                throw new AssertionError(e);
            }
        }
    }

    /** Lays the grid out and clicks its item at the position. */
    static void clickItem(RecyclerView grid, int position) {
        // Without an exact measure and layout no view holders exist, and
        // findViewHolderForAdapterPosition would return null here. The size matches the 1280x720
        // configuration.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1280, 720);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs what the click posted, such as showing a dialog or starting a request.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
