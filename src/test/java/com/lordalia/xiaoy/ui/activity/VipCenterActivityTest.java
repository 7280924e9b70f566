/*
 * Tests the single-video purchase screen against the test server. open() goes through
 * VipCenterActivity.go from a plain host activity and starts the screen with the exact intent it
 * recorded, so the extras are built as the app builds them. Display is checked for a logged-out
 * user. Buying is checked both ways: a login dialog with nothing started, and an order answered by
 * the server that leads to the pay screen's intent.
 */
package com.lordalia.xiaoy.ui.activity;

import static com.lordalia.xiaoy.pay.PayTestSupport.login;
import static com.lordalia.xiaoy.pay.PayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.kt720.edu.R;
import com.lordalia.xiaoy.AppTesting;
import com.lordalia.xiaoy.moduler.dialog.LoginDialog;
import com.xy51.libcommon.entity.pay.PayInfo;
import com.xy51.libcommon.entity.video.VideoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/**
 * Buying one video from the detail page: the member centre shows the video, its price, original
 * price and saving and the user; buying asks a logged-out user to log in and sends a logged-in
 * user's order to the server, then to the pay screen of the channel (guan: PayMainActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class VipCenterActivityTest {
    private AppServer server;

    @Before
    public void setUp() {
        server = AppTesting.startServer();
    }

    @After
    public void tearDown() {
        AppTesting.stopServer();
    }

    private static VipCenterActivity open(String json) {
        // A plain activity stands in for the detail page that calls go(...).
        Activity detail = AppTesting.start(Activity.class, null);
        VipCenterActivity.go(detail, new Gson().fromJson(json, VideoBean.class), 1);
        // This consumes the recorded intent, which is then used to start the real screen.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        return AppTesting.start(VipCenterActivity.class, intent);
    }

    private static String text(Activity activity, int id) {
        // This throws ClassCastException if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsPriceOriginalPriceAndSaving() {
        VipCenterActivity screen = open("{\"id\":\"103\",\"title\":\"看图写话\",\"price\":9.9,\"beforeDiscoPrice\":19.9}");
        assertEquals("看图写话", text(screen, R.id.name));
        assertEquals("9.9元", text(screen, R.id.price));
        // The saving is 19.9 − 9.9 = 10, and it is shown without a decimal part.
        assertEquals("（原价19.9元/节省10元）", text(screen, R.id.old_price));
        assertEquals("未登录", text(screen, R.id.tv_user_nickname));
    }

    @Test
    public void buyingLoggedOutAsksToLogIn() {
        VipCenterActivity screen = open("{\"id\":\"106\",\"title\":\"趣味几何\",\"price\":12.8,\"beforeDiscoPrice\":25.6}");
        screen.findViewById(R.id.toBuy).performClick();
        // Runs ButterKnife's re-enable of clicks, which is static and would hold back later clicks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        // No pay screen may be started while the user is logged out.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void buyingLoggedInOrdersAndOpensThePayScreen() throws Exception {
        // login() logs in the user PayTestSupport provides, whose nickname the screen shows.
        login();
        VipCenterActivity screen = open("{\"id\":\"106\",\"title\":\"趣味几何\",\"price\":12.8,\"beforeDiscoPrice\":25.6}");
        assertEquals("小红", text(screen, R.id.tv_user_nickname));
        screen.findViewById(R.id.toBuy).performClick();
        // peek leaves the intent in place, and the next line is what consumes it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayMainActivity.class.getName(), pay.getComponent().getClassName());
        PayInfo order = (PayInfo) pay.getSerializableExtra(PayMainActivity.PAY_INFO);
        // The order id comes from the server's answer and begins with "XY".
        assertTrue(order.getOrderId().startsWith("XY"));
        assertEquals(12.8, order.getCashFee(), 0.001);
        // The order's fee and body are taken from the video's price and title.
        assertEquals("趣味几何", order.getBody());
    }
}
