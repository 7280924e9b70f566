/*
 * Runs the category list screen against the test server, opened by the same intent
 * VideoListActivity.go builds. The activity-scoped VideoListViewModule is shared by the screen and
 * the tests, so values set on its topic list reach the screen's own observers. reachEnd stands in
 * for a user dragging past the last row, and then the tests check whether a further page was asked
 * for. The empty-list test pushes an empty page straight into the model and checks the empty view.
 */
package com.lordalia.xiaoy.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.AppTesting;
import com.lordalia.xiaoy.ui.viewmodules.VideoListViewModule;
import com.xy51.libcommon.entity.video.VideoTopicList;
import com.xy51.libcommon.utils.JsonUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.lordalia.xiaoy.ui.activity.VideoTesting.await;
import static com.lordalia.xiaoy.ui.activity.VideoTesting.intentOf;
import static com.lordalia.xiaoy.AppTesting.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * A category's list as the "more" tile and VideoNavigator open it: four columns, twelve a page,
 * the next page when the end is reached after a full page, "没有更多了" when there is nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class VideoListActivityTest {

    @Before
    public void setUp() {
        AppTesting.startServer();
    }

    @After
    public void tearDown() {
        AppTesting.stopServer();
    }

    /**
     * ViewModelProviders.of(list) returns the instance scoped to this activity, the same one the
     * screen observes, so setValue on it updates the grid.
     */
    private static VideoListViewModule viewModel(VideoListActivity list) {
        return ViewModelProviders.of(list).get(VideoListViewModule.class);
    }

    /** A page of n videos, as the server would answer. */
    private static VideoTopicList page(int n) {
        // For n = 2 this builds
        // {"videoListInfo":[{"id":"90","title":"t0"},{"id":"91","title":"t1"}]}, and for n = 0 an
        // empty array.
        StringBuilder json = new StringBuilder("{\"videoListInfo\":[");
        for (int i = 0; i < n; i++) {
            json.append(i == 0 ? "" : ",").append("{\"id\":\"9").append(i).append("\",\"title\":\"t").append(i).append("\"}");
        }
        return JsonUtils.fromJson(json.append("]}").toString(), VideoTopicList.class);
    }

    /** Scrolls to the last item and drags the grid there, as a user reaching the last row does. */
    private static void reachEnd(VideoListActivity list) {
        // The last adapter position is bound first, so the drag below starts with the final row on
        // screen.
        list.gridview.scrollToPosition(list.gridview.getAdapter().getItemCount() - 1);
        // Lets the scroll and layout posted to the main looper run before any touch is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        // All three events share downTime t, and their event times step by 1000 ms. The finger
        // moves from y 600 up to y 300, which drags the content toward its end.
        list.gridview.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 600, 0));
        list.gridview.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 600, 300, 0));
        list.gridview.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 600, 300, 0));
        // Runs the scroll callbacks the drag posted, where the screen decides whether to load
        // more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void showsTheCategoryAndAsksForMoreOnlyAfterAFullPage() {
        VideoListActivity list = start(VideoListActivity.class,
                intentOf(c -> VideoListActivity.go(c, "21")));
        // The adapter is set only once the first answer has come from the server on another
        // thread, so the clock has to run until then.
        await(() -> list.gridview.getAdapter() != null);
        // Category "21" has three videos in the server's data.
        assertEquals(3, list.gridview.getAdapter().getItemCount());
        assertEquals(4, ((GridLayoutManager) list.gridview.getLayoutManager()).getSpanCount());
        assertEquals("语文同步", list.titleVideo.getText().toString());
        assertEquals(View.GONE, list.emptyView.getVisibility());

        // The first value is kept so that the same instance can be checked after the drag, proving
        // that no reload replaced it.
        VideoTopicList firstPage = viewModel(list).getTopicList().getValue();
        reachEnd(list);
        // Three items is less than a full page, so reaching the end must neither start a load nor
        // change the value.
        assertFalse(viewModel(list).isLoading());
        assertSame(firstPage, viewModel(list).getTopicList().getValue());

        // A full page of PAGESIZE items is pushed in as if it were the next answer; it is
        // appended, 3 + 12 = 15.
        viewModel(list).getTopicList().setValue(page(VideoListActivity.PAGESIZE));
        assertEquals(15, list.gridview.getAdapter().getItemCount());
        reachEnd(list);
        // After a full page, reaching the end asks the server for more; the server's answer is an
        // empty page, which lands as the model's value.
        await(() -> viewModel(list).getTopicList().getValue().getVideoListInfo().isEmpty());
        // The empty next page adds no rows, so the count stays at 15.
        assertEquals(15, list.gridview.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyListSaysThereIsNoMore() {
        VideoListActivity list = start(VideoListActivity.class,
                intentOf(c -> VideoListActivity.go(c, null)));
        // A null category is opened, and an empty page is delivered directly so the outcome does
        // not depend on the server.
        viewModel(list).getTopicList().setValue(page(0));
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
        assertEquals(View.GONE, list.gridview.getVisibility());
        assertEquals("没有更多了", ((TextView) list.emptyView.findViewById(R.id.empty_info)).getText().toString());
    }
}
