/*
 * Runs SelnolixPayProvider.pay on a plain caller activity, takes the intent it started for a
 * result, and builds PayActivity from that intent under Robolectric, so the pay client gets what
 * the app would send. The pay server address comes from the "api.server" system property, which
 * points at a local port where nothing answers. The channel request ends off the main thread, so
 * the tests sleep in real time and idle the main looper until a PayFragment sits in the container,
 * then read its views. The result goes back through KKPayClient.KKPayResult, as the caller would
 * decode it.
 */
package com.selnolix.tvpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.pay.SelnolixPayProvider;
import com.selnolix.tvpay.pay.PayActivity;
import com.selnolix.tvpay.pay.PayFragment;
import com.xy51.libcommon.entity.pay.PayInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.net.ServerSocket;

/**
 * The TV pay client as SelnolixPayProvider starts it: PayActivity loads the pay channels; when the
 * pay server cannot be reached it shows the network message with the default channels, and Back
 * hands "cancelled" back to the caller without ending the process. The channels' answer that comes
 * while the app is in the background opens the pay screen it shows on return.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TvPayClientTest {

    @After
    public void tearDown() {
        // Cleared after each test so that a dead address does not carry over into later tests in
        // the same JVM.
        System.clearProperty("api.server");
    }

    @Test
    public void unreachableServerShowsDefaultChannelsAndBackCancels() throws Exception {
        // Port 0 gets a free port. The socket closes at the end of the try, so connections to that
        // port are refused and the channel request fails quickly.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("api.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PayInfo order = new PayInfo();
        order.setOrderId("XY0001");
        order.setGoodsId("103");
        order.setBody("三年级数学");
        order.setCashFee(9.9);
        new SelnolixPayProvider().pay(caller, order);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(android.os.Process.myPid(), started.intent.getIntExtra("pid", -1));

        ActivityController<PayActivity> controller = Robolectric.buildActivity(PayActivity.class, started.intent).setup();
        PayActivity payActivity = controller.get();
        // Runs at most 200 rounds of 20 ms, about four seconds. Each round gives the background
        // request real time, then runs whatever it posted to the main looper, and the loop stops
        // as soon as the pay fragment is shown.
        for (int i = 0; i < 200 && !(current(payActivity) instanceof PayFragment); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs anything the new fragment posted before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(payActivity) instanceof PayFragment);
        assertEquals("网络异常，请检查网络", ((TextView) payActivity.findViewById(R.id.tv_state_feedback)).getText().toString());
        LinearLayout channels = (LinearLayout) payActivity.findViewById(R.id.layout_channel);
        // The two default channels, with "微信" first.
        assertEquals(2, channels.getChildCount());
        assertEquals("微信", ((TextView) channels.getChildAt(0).findViewById(R.id.tv_channel_name)).getText().toString());

        payActivity.onBackPressed();
        Intent result = shadowOf(payActivity).getResultIntent();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(payActivity).getResultCode());
        final String[] outcome = new String[1];
        // Constructing the result decodes the request code, result code and intent, and calls one
        // callback before it returns, which is why outcome can be read right after. The
        // one-element array lets the anonymous class write the outcome.
        new KKPayClient.KKPayResult(started.requestCode, shadowOf(payActivity).getResultCode(), result) {
            @Override
            public void onPaySucceed(String outTradeNo, String vendor) {
                outcome[0] = "paid";
            }

            @Override
            public void onPayFailure(String outTradeNo, String vendor) {
                outcome[0] = "failed";
            }

            @Override
            public void onPayCancel(String outTradeNo, String vendor) {
                outcome[0] = "cancelled " + outTradeNo;
            }
        };
        // The order id set on the PayInfo comes back as outTradeNo.
        assertEquals("cancelled XY0001", outcome[0]);
        // Closing must not end the process: the caller passed its own pid.
        controller.destroy();
    }

    @Test
    public void channelAnswerAfterLeavingTheLoadingScreenShowsThePayScreenOnReturn() throws Exception {
        // The pay server takes the channel request but answers only when it goes away.
        ServerSocket silent = new ServerSocket(0);
        // A ServerSocket that never calls accept still completes connections through its backlog.
        // The request therefore waits for an answer that never comes, until the socket is closed.
        System.setProperty("api.server", "http://127.0.0.1:" + silent.getLocalPort());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PayInfo order = new PayInfo();
        order.setOrderId("XY0002");
        order.setGoodsId("103");
        order.setBody("三年级数学");
        order.setCashFee(9.9);
        new SelnolixPayProvider().pay(caller, order);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;

        ActivityController<PayActivity> controller = Robolectric.buildActivity(PayActivity.class, intent).setup();
        PayActivity payActivity = controller.get();
        // Home while the channels load: the answer comes after the state was saved.
        controller.pause().stop().saveInstanceState(new Bundle());
        // Closing the socket after the state was saved makes the channel request fail while the
        // activity is stopped. The loop then requires the pay screen to be put in place anyway.
        silent.close();
        for (int i = 0; i < 200 && !(current(payActivity) instanceof PayFragment); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Back in the foreground, the checks expect the screen that was set up in the background,
        // with the network message and both channels.
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(payActivity) instanceof PayFragment);
        assertEquals("网络异常，请检查网络", ((TextView) payActivity.findViewById(R.id.tv_state_feedback)).getText().toString());
        assertEquals(2, ((LinearLayout) payActivity.findViewById(R.id.layout_channel)).getChildCount());
        controller.pause().stop().destroy();
    }

    private static Fragment current(Activity activity) {
        // Reads the framework FragmentManager from android.app, not a support one, looking up
        // whatever fragment fills the pay activity's container.
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }
}
