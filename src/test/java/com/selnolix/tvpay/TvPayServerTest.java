/*
 * Runs the pay client against the app's test server. setUp starts the server through AppTesting
 * and logs in, and every test makes a video order for goods "106" at the server's url. Most tests
 * open the pay screen through payScreenWithQr, which keeps the ActivityController so that a test
 * can send the activity to the background and back. The server's markPaid, or a dead "api.server"
 * address, then decides which page comes next. PayTestSupport.waitFor is given each condition a
 * test needs before it checks more.
 */
package com.selnolix.tvpay;

import static com.lordalia.xiaoy.pay.PayTestSupport.login;
import static com.lordalia.xiaoy.pay.PayTestSupport.videoOrder;
import static com.lordalia.xiaoy.pay.PayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.AppTesting;
import com.lordalia.xiaoy.pay.SelnolixPayProvider;
import com.selnolix.tvpay.pay.PayActivity;
import com.selnolix.tvpay.pay.PayFailureFragment;
import com.selnolix.tvpay.pay.PayFragment;
import com.selnolix.tvpay.pay.PaySuccessFragment;
import com.xy51.libcommon.entity.pay.PayInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.net.ServerSocket;
import java.time.Duration;

import server.AppServer;

/**
 * The TV pay client against its server's stand-in (the pay-channel, create-order and trade-status
 * paths of the app's server stand-in): channels, the order's QR code, unpaid polling, and the
 * success page once the test marks the order paid; Back hands "paid" to the caller. The pages that
 * come while the app is in the background show when it returns.
 */
@RunWith(RobolectricTestRunner.class)
public class TvPayServerTest {
    private AppServer server;

    @Before
    public void setUp() {
        // The server is started before login, and tearDown stops it after every test.
        server = AppTesting.startServer();
        login();
    }

    @After
    public void tearDown() {
        AppTesting.stopServer();
    }

    private static Fragment current(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    /** The pay screen with its QR code up, started as the app starts it, under its own controller. */
    private ActivityController<PayActivity> payScreenWithQr(PayInfo order) throws Exception {
        // A plain activity stands in as the caller; the provider starts PayActivity from it for a
        // result.
        Activity caller = AppTesting.start(Activity.class, null);
        new SelnolixPayProvider().pay(caller, order);
        ActivityController<PayActivity> controller = Robolectric.buildActivity(PayActivity.class, shadowOf(caller).getNextStartedActivityForResult().intent).setup();
        PayActivity pay = controller.get();
        // Waits for both the pay fragment and the visible QR code, not only the fragment, so every
        // test starts from the fully loaded pay screen.
        waitFor(() -> current(pay) instanceof PayFragment && pay.findViewById(R.id.img_qrcode).getVisibility() == View.VISIBLE);
        return controller;
    }

    @Test
    public void downloadedChannelIconsAreSetOnThePayScreen() throws Exception {
        ActivityController<PayActivity> controller = payScreenWithQr(videoOrder(server.url(), "106"));
        LinearLayout channels = (LinearLayout) controller.get().findViewById(R.id.layout_channel);
        // The server offers two channels.
        assertEquals(2, channels.getChildCount());
        // the server's 64x64 icons, decoded from the files they were downloaded to
        waitFor(() -> {
            for (int i = 0; i < channels.getChildCount(); i++) {
                Drawable icon = ((ImageView) channels.getChildAt(i).findViewById(R.id.img_channel)).getDrawable();
                if (!(icon instanceof BitmapDrawable) || ((BitmapDrawable) icon).getBitmap().getWidth() != 64) {
                    return false;
                }
            }
            return true;
        });
        controller.pause().stop().destroy();
    }

    @Test
    public void repayAfterLeavingTheFailurePageRebuildsThePayScreen() throws Exception {
        ActivityController<PayActivity> controller = payScreenWithQr(videoOrder(server.url(), "106"));
        PayActivity pay = controller.get();
        // The order's status can't be had: the failure page.
        try (ServerSocket closed = new ServerSocket(0)) {
            // With "api.server" pointing at a closed port, the next status request fails, and the
            // test waits to see that as the failure page.
            System.setProperty("api.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
        waitFor(() -> current(pay) instanceof PayFailureFragment);
        // The server's real address is restored so that repaying can load the channels and the
        // order again.
        System.setProperty("api.server", server.url());
        // Home, back to the app, then 重新支付.
        controller.pause().stop().saveInstanceState(new Bundle());
        controller.restart().resume();
        pay.findViewById(R.id.btn_repay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Repaying replaces the failure page with a pay screen that again has channels and the
        // goods name of order 106.
        assertTrue(current(pay) instanceof PayFragment);
        assertTrue(((LinearLayout) pay.findViewById(R.id.layout_channel)).getChildCount() > 0);
        assertEquals("商品名称：趣味几何", ((TextView) pay.findViewById(R.id.tv_trade_name)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void paidWhileAwayShowsSuccessOnReturn() throws Exception {
        PayInfo order = videoOrder(server.url(), "106");
        ActivityController<PayActivity> controller = payScreenWithQr(order);
        PayActivity pay = controller.get();
        // Home while the QR code is up; the order is paid meanwhile.
        controller.pause().stop().saveInstanceState(new Bundle());
        // markPaid gives true here for an order the server created.
        assertTrue(server.markPaid(order.getOrderId()));
        // The wait runs while the activity is stopped, so the success page must be reached in the
        // background; after restart it is still the current fragment.
        waitFor(() -> current(pay) instanceof PaySuccessFragment);
        controller.restart().resume();
        assertTrue(current(pay) instanceof PaySuccessFragment);
        controller.pause().stop().destroy();
    }

    @Test
    public void channelsQrUnpaidThenPaidSucceeds() throws Exception {
        PayInfo order = videoOrder(server.url(), "106");
        Activity caller = AppTesting.start(Activity.class, null);
        new SelnolixPayProvider().pay(caller, order);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        // This test starts PayActivity through AppTesting.start instead of keeping a controller,
        // because it never goes to the background.
        PayActivity pay = AppTesting.start(PayActivity.class, started.intent);

        waitFor(() -> current(pay) instanceof PayFragment && pay.findViewById(R.id.img_qrcode).getVisibility() == View.VISIBLE);
        assertTrue(((LinearLayout) pay.findViewById(R.id.layout_channel)).getChildCount() > 0);
        assertEquals("商品名称：趣味几何", ((TextView) pay.findViewById(R.id.tv_trade_name)).getText().toString());
        // Goods "106" on the test server is 趣味几何 at 12.8元.
        assertEquals("支付金额：12.8元", ((TextView) pay.findViewById(R.id.tv_trade_value)).getText().toString());

        // Unpaid: the poll keeps the QR code up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // idleFor has moved the main looper clock three seconds so a delayed poll can run. This
        // real 500 ms sleep lets its background request answer, and the idle after it runs the
        // result.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(pay) instanceof PayFragment);

        assertTrue(server.markPaid(order.getOrderId()));
        waitFor(() -> current(pay) instanceof PaySuccessFragment);
        // Back from the success page sets the result that the caller decodes below.
        pay.onBackPressed();
        final String[] outcome = new String[1];
        // KKPayResult calls onPaySucceed with the order id as outTradeNo before its constructor
        // returns.
        new KKPayClient.KKPayResult(started.requestCode, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent()) {
            @Override
            public void onPaySucceed(String outTradeNo, String vendor) {
                outcome[0] = "paid " + outTradeNo;
            }

            @Override
            public void onPayFailure(String outTradeNo, String vendor) {
                outcome[0] = "failed";
            }

            @Override
            public void onPayCancel(String outTradeNo, String vendor) {
                outcome[0] = "cancelled";
            }
        };
        assertEquals("paid " + order.getOrderId(), outcome[0]);
    }
}
