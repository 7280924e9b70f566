/*
 * Exercises the official pay flow end to end. PayManager.pay starts PayMainActivity, the WeChat
 * button starts PayQrActivity for a result, and the QR screen queries the server until the order
 * is marked paid. Robolectric only records the intents that screens start, so each test reads the
 * recorded intent and starts the next screen itself. It then hands the QR screen's result code
 * back to the pay screen with receiveResult. setUp starts the server, registers the BuyEvents
 * counter and logs in; events.count counts buy events. server.markPaid flips the order on the
 * server and is the only thing that turns the query answer from unpaid to paid.
 */
package com.lordalia.xiaoy.ui.activity;

import static com.lordalia.xiaoy.pay.PayTestSupport.login;
import static com.lordalia.xiaoy.pay.PayTestSupport.videoOrder;
import static com.lordalia.xiaoy.pay.PayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.kt720.edu.R;
import com.lordalia.xiaoy.AppTesting;
import com.lordalia.xiaoy.manager.UserManager;
import com.lordalia.xiaoy.pay.PayManager;
import com.lordalia.xiaoy.pay.PayTestSupport;
import com.xy51.libcommon.entity.pay.PayInfo;
import com.xy51.libcommon.entity.video.VideoBean;
import com.xy51.libcommon.utils.MoneyFormatter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import server.AppServer;

/**
 * Paying on the official channel (guan): PayManager opens PayMainActivity, which shows what to pay;
 * WeChat opens the QR screen of the app's pay gateway. The gateway answers unpaid, so the order
 * stays open; once the test marks it paid, VideoBuyEvent goes out and both screens close, and so does
 * the buy page; a paid recharge refreshes the Y-coin list.
 */
@RunWith(RobolectricTestRunner.class)
public class PayMainActivityTest {
    private AppServer server;
    /**
     * Counts buy events posted on the default EventBus. It is unregistered in tearDown because the
     * bus outlives each test.
     */
    private final PayTestSupport.BuyEvents events = new PayTestSupport.BuyEvents();

    @Before
    public void setUp() {
        server = AppTesting.startServer();
        EventBus.getDefault().register(events);
        login();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        AppTesting.stopServer();
    }

    /**
     * Reads a TextView's text by id. It throws ClassCastException if the id names another kind of
     * view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void unpaidOrderWaitsAndPaidOrderCloses() throws Exception {
        // Order for video 106 at this server's address. Its id is what markPaid takes later.
        PayInfo order = videoOrder(server.url(), "106");
        // A plain FragmentActivity is enough as the caller, because only the intent it records is
        // used.
        FragmentActivity buyScreen = AppTesting.start(FragmentActivity.class, null);
        PayManager.getInstance().pay(buyScreen, order);
        // pay only records the start. The pay screen is then started with this same intent, so it
        // gets the order extras.
        Intent intent = shadowOf(buyScreen).getNextStartedActivity();
        assertEquals(PayMainActivity.class.getName(), intent.getComponent().getClassName());

        PayMainActivity main = AppTesting.start(PayMainActivity.class, intent);
        assertEquals("商品：趣味几何", text(main, R.id.tv_pay_body));
        assertEquals("支付金额：12.8元", text(main, R.id.tv_pay_amount));
        main.findViewById(R.id.btn_pay_wechat).performClick();
        // The QR screen is started for a result. The recorded request is kept so that
        // receiveResult can answer it later.
        ShadowActivity.IntentForResult qrStart = shadowOf(main).getNextStartedActivityForResult();

        PayQrActivity qr = AppTesting.start(PayQrActivity.class, qrStart.intent);
        waitFor(() -> "等待支付…".equals(text(qr, R.id.tv_pay_qr_state)));
        assertNotNull(((ImageView) qr.findViewById(R.id.img_pay_qr)).getDrawable());

        // The gateway answers unpaid: the next query keeps the order open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Advancing the main looper by three seconds lets the next status query fire. Waiting for
        // a non-null pay result makes sure the unpaid answer has arrived before checking that the
        // screen stayed open.
        AppTesting.await(() -> qr.viewModel.getPayResult().getValue() != null);
        assertFalse(qr.isFinishing());
        assertEquals(0, events.count);

        // markPaid returns true when the server knows this order id.
        assertTrue(server.markPaid(order.getOrderId()));
        waitFor(qr::isFinishing);
        assertEquals(1, events.count);
        // RESULT_OK is the code the pay screen receives next.
        assertEquals(Activity.RESULT_OK, shadowOf(qr).getResultCode());

        // Handing RESULT_OK back to the pay screen is what makes it finish as well.
        shadowOf(main).receiveResult(qrStart.intent, Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
    }

    /** Pays the pay screen's order by WeChat, marked paid by the test: the QR screen finds it so. */
    private void payPaid(PayMainActivity main) {
        // The order travels in the pay screen's intent under PAY_INFO, so the paid mark targets
        // the same id the QR screen will query.
        PayInfo order = (PayInfo) main.getIntent().getSerializableExtra(PayMainActivity.PAY_INFO);
        // Marked before the click, so the first status query already finds it paid and no looper
        // advance is needed.
        assertTrue(server.markPaid(order.getOrderId()));
        main.findViewById(R.id.btn_pay_wechat).performClick();
        ShadowActivity.IntentForResult qrStart = shadowOf(main).getNextStartedActivityForResult();
        PayQrActivity qr = AppTesting.start(PayQrActivity.class, qrStart.intent);
        AppTesting.await(qr::isFinishing);
        // Whatever result code the QR screen set is passed back unchanged.
        shadowOf(main).receiveResult(qrStart.intent, shadowOf(qr).getResultCode(), null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void paidVideoClosesTheBuyPage() {
        Activity detail = AppTesting.start(Activity.class, null);
        // Gson builds just the fields the buy page reads: id, title and price.
        VipCenterActivity.go(detail, new Gson().fromJson("{\"id\":\"106\",\"title\":\"趣味几何\",\"price\":12.8}", VideoBean.class), 1);
        VipCenterActivity buyPage = AppTesting.startNext(detail, VipCenterActivity.class);
        buyPage.findViewById(R.id.toBuy).performClick();
        // The buy button starts the pay screen asynchronously, so wait until a start is recorded
        // before startNext reads it.
        AppTesting.await(() -> shadowOf(buyPage).peekNextStartedActivity() != null);
        payPaid(AppTesting.startNext(buyPage, PayMainActivity.class));
        // The buy page finishes on the single buy event the payment posts.
        assertTrue(buyPage.isFinishing());
        assertEquals(1, events.count);
    }

    @Test
    public void paidRechargeRefreshesTheBalance() {
        YCoinListActivity list = AppTesting.start(YCoinListActivity.class, null);
        RecyclerView items = list.findViewById(R.id.ycoin_view);
        // Row 0 exists only once the list's data has loaded and layout has run.
        AppTesting.await(() -> items.getLayoutManager().findViewByPosition(0) != null);
        items.getLayoutManager().findViewByPosition(0).performClick();
        AppTesting.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        PayMainActivity main = AppTesting.startNext(list, PayMainActivity.class);
        payPaid(main);
        // After a paid recharge, the pay screen starts the Y-coin list again, and the balance
        // refresh relies on that.
        Intent refresh = shadowOf(main).getNextStartedActivity();
        assertEquals(YCoinListActivity.class.getName(), refresh.getComponent().getClassName());
        // The list is singleTask: the system hands it the intent.
        list.onNewIntent(refresh);
        // After onNewIntent the list reloads, and the balance text shows the new amount.
        AppTesting.await(() -> "我的y币：10".equals(text(list, R.id.tv_my_ycoin)));
        // What the personal centre shows on its next resume.
        assertEquals("10", MoneyFormatter.format(UserManager.getInstance().getUserData().getyCoin()));
    }
}
