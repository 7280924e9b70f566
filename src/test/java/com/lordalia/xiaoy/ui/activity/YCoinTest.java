/*
 * Runs the Y-coin recharge and consumption-record screens against the test server. The recharge
 * test waits for the balance and three items, then clicks one and expects the pay screen to start.
 * The record test first creates paid orders directly through the server's HTTP API and marks them
 * paid, so the record has more than one page. It then focuses a row near the end of the first page
 * and checks where the next page is inserted. The empty test uses a user without records.
 */
package com.lordalia.xiaoy.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.kt720.edu.R;
import com.lordalia.xiaoy.AppTesting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.net.URL;

import server.AppServer;

import static com.lordalia.xiaoy.AppTesting.await;
import static com.lordalia.xiaoy.AppTesting.loginAs;
import static com.lordalia.xiaoy.AppTesting.start;
import static com.lordalia.xiaoy.AppTesting.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Y-coin recharge (balance, items, an order opens the pay screen) and the consumption record
 * (paged, empty text).
 */
@RunWith(RobolectricTestRunner.class)
public class YCoinTest {
    private AppServer server;

    @Before
    public void setUp() {
        server = AppTesting.startServer();
    }

    @After
    public void tearDown() {
        AppTesting.stopServer();
    }

    @Test
    public void rechargeShowsBalanceAndOrdersTheChosenItem() {
        loginAs("xy10001", "13800138000", "0");
        YCoinListActivity list = start(YCoinListActivity.class, null);
        RecyclerView items = list.findViewById(R.id.ycoin_view);

        // The three recharge items come from the server, so the count is polled rather than read
        // at once.
        await(() -> items.getAdapter().getItemCount() == 3);
        // The balance 120 is the server's value, not the "0" passed at login.
        assertEquals("我的y币：120", ((TextView) list.findViewById(R.id.tv_my_ycoin)).getText().toString());

        // The adapter may hold items before a layout has created their views.
        await(() -> items.getLayoutManager().findViewByPosition(0) != null);
        items.getLayoutManager().findViewByPosition(0).performClick();
        await(() -> shadowOf(list).peekNextStartedActivity() != null);
        // nextStarted gives the class name of the activity started from the list.
        assertEquals(PayMainActivity.class.getName(), nextStarted(list));
    }

    @Test
    public void consumptionRecordLoadsTheNextPageNearTheEnd() throws Exception {
        for (int i = 0; i < 11; i++) {
            // Each request creates an order for the item coded Y10 as user xy10001, and its trade
            // number is read from data.xiaoy_trade_no.
            String url = server.url() + "/syhd/fund/order?userTk=tk-xy10001&code=Y10";
            String order = JsonParser.parseReader(new InputStreamReader(new URL(url).openStream(), "UTF-8"))
                    .getAsJsonObject().getAsJsonObject("data").get("xiaoy_trade_no").getAsString();
            // Only paid orders count toward the record, so each one is marked paid.
            server.markPaid(order);
        }
        loginAs("xy10001", "13800138000", "120");
        YCoinDetailActivity detail = start(YCoinDetailActivity.class, null);
        RecyclerView rows = detail.findViewById(R.id.gridview);

        // The first page holds ten rows.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        int[] insertedAt = {-1};
        // The observer is registered after the first page, so it records only the insert made by
        // the next page; if nothing is inserted the value stays −1.
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                insertedAt[0] = positionStart;
            }
        });
        await(() -> rows.getLayoutManager().findViewByPosition(4) != null);
        // Focusing row 4 of ten is near enough to the end to make the screen load the next page.
        rows.getLayoutManager().findViewByPosition(4).requestFocus();
        // Three more rows arrive, for thirteen in all.
        await(() -> rows.getAdapter().getItemCount() == 13);
        // the next page's rows go in after the first page's ten
        assertEquals(10, insertedAt[0]);
    }

    @Test
    public void emptyConsumptionRecordSaysSo() {
        // User xy10002 has no consumption records in the server's data.
        loginAs("xy10002", "", "0");
        YCoinDetailActivity detail = start(YCoinDetailActivity.class, null);

        // The grid is hidden only once the empty answer has come, and the empty view is checked
        // after that.
        await(() -> detail.findViewById(R.id.gridview).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.empty_view).getVisibility());
    }
}
