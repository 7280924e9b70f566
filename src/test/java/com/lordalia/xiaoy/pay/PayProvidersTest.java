/*
 * Checks each payment provider that PayManager picks for a channel. Every test starts with a
 * logged-in user, a server order for video 106 and a bare FragmentActivity as the buy screen.
 * forChannel sets XiaoYApplication's static channelName by reflection and then builds a fresh
 * PayManager, because the app's shared instance is fixed to the manifest's channel. Each test
 * calls pay, idles the main looper and checks what the provider left behind: an open or finishing
 * buy screen, a dialog fragment by tag, a started activity, a toast or log line, and the number of
 * VideoBuyEvents the registered listener caught.
 */
package com.lordalia.xiaoy.pay;

import static com.lordalia.xiaoy.pay.PayTestSupport.login;
import static com.lordalia.xiaoy.pay.PayTestSupport.videoOrder;
import static com.lordalia.xiaoy.pay.PayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.chinanetcenter.wspay.WsPaySdk;
import com.google.gson.Gson;
import com.kt720.edu.R;
import com.letv.tvos.intermodal.LeIntermodalSdk;
import com.lordalia.xiaoy.AppTesting;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.ui.activity.VipCenterActivity;
import com.xy51.libcommon.entity.pay.PayInfo;
import com.xy51.libcommon.entity.video.VideoBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import server.AppServer;
import tv.newtv.ottsdk.NewtvSdk;

/**
 * The providers PayManager picks by channel, each against its SDK's stand-in, which answers unpaid:
 * the buy screen stays open and no VideoBuyEvent goes out, unless the test itself makes the SDK
 * answer paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayProvidersTest {
    private AppServer server;
    /**
     * Registered on the default EventBus in setUp and unregistered in tearDown; count is the
     * number of purchases reported during one test.
     */
    private final PayTestSupport.BuyEvents events = new PayTestSupport.BuyEvents();
    private FragmentActivity buyScreen;
    private PayInfo order;

    @Before
    public void setUp() throws Exception {
        // The server starts first because videoOrder posts to it.
        server = AppTesting.startServer();
        EventBus.getDefault().register(events);
        login();
        // videoOrder orders for account xy10002, the same user that login() saves.
        order = videoOrder(server.url(), "106");
        buyScreen = AppTesting.start(FragmentActivity.class, null);
    }

    @After
    public void tearDown() {
        // Reset here so a paid answer set by one test can't carry into the next.
        WsPaySdk.setPaidForTest(false);
        EventBus.getDefault().unregister(events);
        AppTesting.stopServer();
    }

    /** PayManager as it is built for the app's channel (the manifest's CHANNEL). */
    private static PayManager forChannel(String channel) throws Exception {
        // The app's own instance is made once per JVM, for the channel it finds: the manifest's.
        PayManager.getInstance();
        // channelName is static, so set is given null as its target; every PayManager built after
        // this reads the overwritten channel.
        Field name = XiaoYApplication.class.getDeclaredField("channelName");
        name.setAccessible(true);
        name.set(null, channel);
        // The private constructor is called directly so the new PayManager reads the channel just
        // set, instead of the shared instance.
        Constructor<PayManager> constructor = PayManager.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        // Idling first runs the pending fragment transaction, so findFragmentByTag can see a
        // dialog that pay showed.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void wangsuAndLerongAnswerUnpaid() throws Exception {
        // The first two providers must both leave the buy screen open and post no event.
        forChannel("wangsu").pay(buyScreen, order);
        // LeIntermodalSdk is initialised before the second pay call, which goes through it.
        LeIntermodalSdk.init(buyScreen, "YOUR_LETV_APP_ID", "YOUR_LETV_APP_KEY", "YOUR_LETV_APP_SECRET");
        forChannel("lerong").pay(buyScreen, order);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(buyScreen.isFinishing());
        assertEquals(0, events.count);
    }

    @Test
    public void paidAnswerSetByTheTestClosesTheBuyScreen() throws Exception {
        // With the paid answer on, the provider reports success: the buy screen finishes and
        // exactly one event goes out.
        WsPaySdk.setPaidForTest(true);
        forChannel("wangsu").pay(buyScreen, order);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(buyScreen.isFinishing());
        assertEquals(1, events.count);
    }

    @Test
    public void haixinShowsNothing() throws Exception {
        forChannel("haixin").pay(buyScreen, order);
        shadowOf(Looper.getMainLooper()).idle();
        // No started activity and no fragment: this provider shows nothing.
        assertNull(shadowOf(buyScreen).getNextStartedActivity());
        assertTrue(buyScreen.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void xiongmaoShowsTheNewtvDialogWhichKeepsWaiting() throws Exception {
        // NewtvSdk is initialised before pay so the dialog it opens can reach the SDK.
        NewtvSdk.getInstance().init(buyScreen, "YOUR_NEWTV_APP_KEY", "YOUR_NEWTV_CHANNEL_ID", "YOUR_NEWTV_APP_SECRET", null);
        forChannel("xiongmao").pay(buyScreen, order);
        DialogFragment newtv = dialog(buyScreen, "WeiLaiDsPayDialogFragment");
        assertNotNull(newtv);
        ImageView qr = (ImageView) newtv.getView().findViewById(R.id.qr_img);
        // waitFor pumps the looper, advancing its clock, until the QR image has been set.
        waitFor(() -> qr.getDrawable() != null);
        // It asks the SDK for the order's state, which answers unpaid.
        AppTesting.await(() -> ((WeiLaiDsPayDialogFragment) newtv).disposables.size() == 2);
        // Still added and no event: an unpaid answer keeps the dialog waiting.
        assertTrue(newtv.isAdded());
        assertEquals(0, events.count);
    }

    @Test
    public void jianguoShowsTheWechatQrOfTheServerAndKeepsWaiting() throws Exception {
        forChannel("jianguo").pay(buyScreen, order);
        DialogFragment jianguo = dialog(buyScreen, "JianGuoPayDialogFragment");
        assertNotNull(jianguo);
        ImageView qr = (ImageView) jianguo.getView().findViewById(R.id.qr_img1);
        waitFor(() -> qr.getDrawable() != null);
        // The next order check (3 s) answers unpaid (the dialog logs the answer): the dialog stays.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        AppTesting.await(() -> !ShadowLog.getLogsForTag("PayLog....er wema ").isEmpty());
        // The dialog must still be attached after the 3 s check has run.
        assertTrue(jianguo.isAdded());
        assertEquals(0, events.count);
    }

    @Test
    public void tclDialogClosedBeforeTheQrCodeAnswersDropsIt() throws Exception {
        // VipCenterActivity is reached through go() from another activity. The intent go() starts,
        // carrying video 106 at price 12.8 (25.6 before discount) and page type 1, is then used to
        // start the screen.
        Activity detail = AppTesting.start(Activity.class, null);
        VipCenterActivity.go(detail, new Gson().fromJson("{\"id\":\"106\",\"title\":\"趣味几何\",\"price\":12.8,\"beforeDiscoPrice\":25.6}", VideoBean.class), 1);
        VipCenterActivity vipCenter = AppTesting.start(VipCenterActivity.class, shadowOf(detail).getNextStartedActivity());
        // TclPayStrategy is built directly, not picked through PayManager.
        new TclPayStrategy().pay(vipCenter, order);
        // Closed once the order exchange has answered, while the QR code is being asked for.
        long end = System.currentTimeMillis() + 15000;
        // Main looper tasks run one at a time so the loop stops right after the first tag is
        // logged, before the QR answer is handled. While the looper is idle it sleeps 5 ms to let
        // background calls progress, and it gives up after 15 s.
        while (ShadowLog.getLogsForTag("jdoe---backup success ").isEmpty() && System.currentTimeMillis() < end) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        // Fails here if the order exchange never answered before the deadline.
        assertFalse(ShadowLog.getLogsForTag("jdoe---backup success ").isEmpty());
        ((DialogFragment) vipCenter.getSupportFragmentManager().findFragmentByTag("TclPayDialogFragment")).dismiss();
        // executePendingTransactions makes the dismissal take effect now, before the QR answer
        // arrives.
        vipCenter.getSupportFragmentManager().executePendingTransactions();
        // waitFor ends in a failed assertion if nothing is logged under the second tag within 250
        // rounds.
        waitFor(() -> !ShadowLog.getLogsForTag("jdoe....er wema ").isEmpty());
        // The dialog must stay removed, and no purchase may be reported.
        assertNull(vipCenter.getSupportFragmentManager().findFragmentByTag("TclPayDialogFragment"));
        assertEquals(0, events.count);
    }

    @Test
    public void huanwangPageLeftUnpaidReportsFailure() throws Exception {
        // Built before the VIP screen starts, so channelName is already set when pay runs.
        PayManager huanwang = forChannel("huanwang");
        Activity detail = AppTesting.start(Activity.class, null);
        VipCenterActivity.go(detail, new Gson().fromJson("{\"id\":\"106\",\"title\":\"趣味几何\",\"price\":12.8,\"beforeDiscoPrice\":25.6}", VideoBean.class), 1);
        VipCenterActivity vipCenter = AppTesting.start(VipCenterActivity.class, shadowOf(detail).getNextStartedActivity());
        huanwang.pay(vipCenter, order);
        ShadowActivity.IntentForResult started = shadowOf(vipCenter).getNextStartedActivityForResult();
        // This provider starts HuanWangPayActivity for a result instead of showing a dialog.
        assertEquals(HuanWangPayActivity.class.getName(), started.intent.getComponent().getClassName());
        // 1280 is 12.8 × 100, the price in cents as a string.
        assertEquals("1280", started.intent.getStringExtra("productPrice"));

        HuanWangPayActivity huan = AppTesting.start(HuanWangPayActivity.class, started.intent);
        // Back is pressed before paying: the page must finish and set a result.
        huan.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(huan.isFinishing());
        Intent result = shadowOf(huan).getResultIntent();
        // The result is handed to VipCenterActivity through receiveResult. The screen must then
        // show the failure toast, stay open and report no purchase.
        shadowOf(vipCenter).receiveResult(started.intent, shadowOf(huan).getResultCode(), result);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(vipCenter.isFinishing());
        assertEquals(0, events.count);
    }
}
