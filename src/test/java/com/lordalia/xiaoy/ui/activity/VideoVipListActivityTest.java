/*
 * Tests the VIP package list opened for video "101" against the test server. open() starts the
 * screen with the intent go(...) builds and waits for the packages to arrive. One test checks the
 * logged-in card contents, then clicks a card and follows the order to the pay screen's intent.
 * The other checks that a logged-out click shows the login dialog instead.
 */
package com.lordalia.xiaoy.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.AppTesting;
import com.lordalia.xiaoy.moduler.dialog.LoginDialog;
import com.xy51.libcommon.entity.pay.PayInfo;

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
import static com.lordalia.xiaoy.AppTesting.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The VIP packages as the detail page opens them: the user's VIP state, each package with its
 * price and discount; a chosen package becomes an order that goes to the pay screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class VideoVipListActivityTest {

    @Before
    public void setUp() {
        AppTesting.startServer();
    }

    @After
    public void tearDown() {
        AppTesting.stopServer();
    }

    /**
     * Each test starts its own screen; the adapter appears only after the server's package list
     * has been answered.
     */
    private static VideoVipListActivity open() {
        VideoVipListActivity vip = start(VideoVipListActivity.class,
                intentOf(c -> VideoVipListActivity.go(c, "101", 1)));
        await(() -> vip.girdview.getAdapter() != null);
        return vip;
    }

    @Test
    public void showsThePackagesAndOrdersTheChosenOne() {
        // User xy10002 is logged in with vipFlag 0 before the screen opens, so the screen reads a
        // non-VIP state.
        loginAs("xy10002", 0);
        VideoVipListActivity vip = open();
        assertEquals("xy10002", vip.tvUserNickname.getText().toString());
        // A non-VIP user sees the tip and not the VIP icon.
        assertEquals(View.VISIBLE, vip.vipTip.getVisibility());
        assertEquals(View.GONE, vip.vipIcon.getVisibility());
        assertEquals(3, vip.girdview.getAdapter().getItemCount());
        // The holder exists because the grid has already been laid out during the await in open().
        View card = vip.girdview.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("月卡会员", ((TextView) card.findViewById(R.id.name)).getText().toString());
        assertEquals("19.9", ((TextView) card.findViewById(R.id.price)).getText().toString());
        assertTrue(((TextView) card.findViewById(R.id.discount)).getText().toString().endsWith("折"));

        // The click starts the order request on another thread, so the pay intent appears only
        // later.
        clickItem(vip.girdview, 0);
        Intent[] pay = new Intent[1];
        // The array lets the lambda keep the intent it consumed, because a lambda can only capture
        // effectively final locals.
        await(() -> (pay[0] = shadowOf(vip).getNextStartedActivity()) != null);
        assertEquals(PayMainActivity.class.getName(), pay[0].getComponent().getClassName());
        PayInfo order = (PayInfo) pay[0].getSerializableExtra(PayMainActivity.PAY_INFO);
        assertFalse(order.getOrderId().isEmpty());
        assertEquals("1", order.getGoodsId());
        // The order's cash fee equals the 19.9 shown on the first card.
        assertEquals(19.9, order.getCashFee(), 0.001);
        // This is the same value as the 1 passed to go(...) in open().
        assertEquals(1, order.getPageType());
    }

    @Test
    public void loggedOutAPackageAsksForTheLogin() {
        // No login is done here, so the nickname reads "未登录".
        VideoVipListActivity vip = open();
        assertEquals("未登录", vip.tvUserNickname.getText().toString());
        clickItem(vip.girdview, 0);
        // clickItem has already idled the looper, so the dialog is shown by the time of this
        // check.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
    }
}
