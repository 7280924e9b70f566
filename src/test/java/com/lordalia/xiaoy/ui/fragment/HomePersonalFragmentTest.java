/*
 * Shows the personal-centre dialog over a plain host activity in a 1280x720 configuration, against
 * the test server. For a logged-in user with VIP data, it checks balance, VIP end date, coupons
 * and bound phone, which are read from the buttons grid once it has laid out. Logging out goes
 * through the confirm dialog and clears UserManager. A logged-out user gets the login dialog.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.manager.UserManager;
import com.lordalia.xiaoy.moduler.dialog.ConfirmDialog;
import com.lordalia.xiaoy.moduler.dialog.LoginDialog;
import com.lordalia.xiaoy.ui.activity.AboutUsActivity;
import com.xy51.libcommon.entity.video.VideoVipData;
import com.xy51.libcommon.utils.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.lordalia.xiaoy.AppTesting.await;
import static com.lordalia.xiaoy.AppTesting.loginAs;
import static com.lordalia.xiaoy.AppTesting.start;
import static com.lordalia.xiaoy.AppTesting.startServer;
import static com.lordalia.xiaoy.AppTesting.stopServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The personal centre as the top bar shows it: balance, VIP, coupons, bound phone, logout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
public class HomePersonalFragmentTest {

    @Before
    public void setUp() {
        startServer();
    }

    @After
    public void tearDown() {
        stopServer();
    }

    private HomePersonalFragment show() {
        AboutUsActivity host = start(AboutUsActivity.class, null);
        HomePersonalFragment fragment = new HomePersonalFragment();
        fragment.show(host.getSupportFragmentManager(), "HomePersonalFragment");
        // The view exists only once the show transaction has run on the main looper.
        await(() -> fragment.getView() != null);
        return fragment;
    }

    private static String itemText(HomePersonalFragment fragment, int position, int id) {
        View item = fragment.gridBtns.getLayoutManager().findViewByPosition(position);
        // Returns null while the grid has not laid out that position, so await can keep polling
        // instead of failing.
        return item == null ? null : ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void showsUserAndLogsOut() {
        loginAs("xy10001", "13800138000", "120");
        // The VIP data, with flag 1 and an end time, is set before show() so the fragment reads it
        // when it builds its views.
        UserManager.getInstance().setVipData(JsonUtils.fromJson("{\"vipFlag\":1,\"endTime\":\"2099-01-01\"}", VideoVipData.class));
        HomePersonalFragment fragment = show();
        View view = fragment.getView();

        // The coupon count comes from the server. Waiting for it also waits for the grid's first
        // layout, which the other item reads need.
        await(() -> "1张可用".equals(itemText(fragment, 0, R.id.btn_subtitle)));
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_has_login).getVisibility());
        assertEquals("120", ((TextView) view.findViewById(R.id.tv_y_coin)).getText().toString());
        assertEquals("影视特权：2099-01-01", ((TextView) view.findViewById(R.id.vip_time_out)).getText().toString());
        // Item 2 shows the bound phone with its middle four digits masked.
        assertEquals("138****8000", itemText(fragment, 2, R.id.btn_title));

        // Item 3 is logout; it opens a confirm dialog rather than logging out directly.
        fragment.gridBtns.getLayoutManager().findViewByPosition(3).performClick();
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_confirm).performClick();
        // After confirming, the fragment switches to the logged-out layout and the user data is
        // gone.
        await(() -> view.findViewById(R.id.ll_no_login).getVisibility() == View.VISIBLE);
        assertNull(UserManager.getInstance().getUserData());
    }

    @Test
    public void loggedOutOffersLogin() {
        HomePersonalFragment fragment = show();
        fragment.getView().findViewById(R.id.login_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
    }
}
