/*
 * Exercises the class browser inside the real home activity. A helper pages through the home pager
 * until the page marked visible is a SearchClassFragment, then waits for its grade and subject
 * grids to load from AppServer. The tests check how focus changes choose labels, fill the result
 * grid, recolour labels, open details and move between grids with the D-pad. One test checks
 * SearchTextView's colours alone in a bare activity. The server starts before and stops after each
 * test.
 */
package com.kt720.edu.fragment;

import static com.lordalia.xiaoy.AppTesting.await;
import static com.lordalia.xiaoy.AppTesting.press;
import static com.lordalia.xiaoy.AppTesting.start;
import static com.lordalia.xiaoy.AppTesting.startServer;
import static com.lordalia.xiaoy.AppTesting.stopServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v17.leanback.widget.BaseGridView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kt720.edu.R;
import com.kt720.edu.widget.SearchTextView;
import com.lordalia.xiaoy.Main2Activity;
import com.lordalia.xiaoy.ui.activity.VideoDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The grade and subject class browser (tab id "5") against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class SearchClassFragmentTest {

    @Before
    public void setUp() {
        startServer();
    }

    @After
    public void tearDown() {
        stopServer();
    }

    /** Starts home and turns the pager to the class browser, its labels loaded. */
    private static SearchClassFragment openClassTab() {
        // Home starts without extras; its tabs then load from the server.
        Main2Activity home = start(Main2Activity.class, null);
        ViewPager pager = home.findViewById(R.id.viewPager);
        // the seed tab gives one page until the server's six tabs arrive
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6);
        // Pages are turned one by one because a pager creates fragments only near its current
        // page; idling after each turn lets the new fragment attach and receive its hint.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                // Neighbour pages can be attached too, so the hint picks the page the pager shows.
                if (f instanceof SearchClassFragment && f.getUserVisibleHint()) {
                    SearchClassFragment tab = (SearchClassFragment) f;
                    // Waiting for four grades and three subjects lets the label checks see loaded
                    // grids.
                    await(() -> tab.gradeGridView.getAdapter().getItemCount() == 4
                            && tab.subjectGridView.getAdapter().getItemCount() == 3);
                    return tab;
                }
            }
        }
        // Reached only when no shown page holds a SearchClassFragment.
        throw new AssertionError("no tab with id 5");
    }

    private static View item(BaseGridView grid, int position) {
        // A grid binds views only after a layout pass, so a position may have no view at first;
        // await retries until it does.
        await(() -> grid.getLayoutManager().findViewByPosition(position) != null);
        return grid.getLayoutManager().findViewByPosition(position);
    }

    private static String label(BaseGridView grid, int position) {
        // SearchTextView exposes its inner TextView through getText(), whose text is the label.
        return ((SearchTextView) item(grid, position)).getText().getText().toString();
    }

    @Test
    public void choosingAGradeAndASubjectListsTheirVideosAndACardOpensItsDetails() {
        SearchClassFragment tab = openClassTab();
        Main2Activity home = (Main2Activity) tab.getActivity();
        assertEquals("一年级", label(tab.gradeGridView, 0));
        assertEquals("七年级", label(tab.gradeGridView, 3));
        assertEquals("语文", label(tab.subjectGridView, 0));
        // first grade and first subject are chosen at once: 一年级 语文
        await(() -> tab.itemGridView.getAdapter().getItemCount() == 2);

        // 二年级 数学, chosen by focus: the labels go in the request, the server answers their one video
        assertTrue(item(tab.gradeGridView, 1).requestFocus());
        assertTrue(item(tab.subjectGridView, 1).requestFocus());
        // One result is expected once both choices have changed.
        await(() -> tab.itemGridView.getAdapter().getItemCount() == 1);
        // the chosen grade stays orange, the one before goes back to grey
        assertEquals(Color.parseColor("#EB6101"), ((SearchTextView) item(tab.gradeGridView, 1)).getText().getCurrentTextColor());
        assertEquals(Color.parseColor("#99FFFFFF"), ((SearchTextView) item(tab.gradeGridView, 0)).getText().getCurrentTextColor());
        View card = item(tab.itemGridView, 0);
        // The card's title is bound after its data loads, so the test waits rather than reading it
        // at once.
        await(() -> "乘法口诀".equals(((TextView) card.findViewById(R.id.title)).getText().toString()));

        card.performClick();
        // The click must start VideoDetailsActivity from home, carrying the card's id, 105, under
        // DETAIL_ID.
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("105", details.getStringExtra(VideoDetailsActivity.DETAIL_ID));
    }

    @Test
    public void aLabelLeftUnchosenGoesBackToGrey() {
        // A bare FragmentActivity isolates SearchTextView from the fragment and the server.
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        LinearLayout row = new LinearLayout(activity);
        SearchTextView first = new SearchTextView(activity);
        SearchTextView second = new SearchTextView(activity);
        row.addView(first);
        row.addView(second);
        activity.setContentView(row);
        assertTrue(first.requestFocus());
        // A focused label turns white; when focus passes to its sibling it must drop to grey, not
        // stay white.
        assertEquals(Color.WHITE, first.getText().getCurrentTextColor());
        assertTrue(second.requestFocus());
        assertEquals(Color.parseColor("#99FFFFFF"), first.getText().getCurrentTextColor());
    }

    @Test
    public void aGradeAndSubjectWithoutVideosEmptyTheResults() {
        SearchClassFragment tab = openClassTab();
        // The initial two results are awaited first, so an empty list afterwards comes from the
        // new grade and not from loading still under way.
        await(() -> tab.itemGridView.getAdapter().getItemCount() == 2);
        // 七年级 has no 语文 videos
        assertTrue(item(tab.gradeGridView, 3).requestFocus());
        await(() -> tab.itemGridView.getAdapter().getItemCount() == 0);
    }

    @Test
    public void dpadMovesBetweenResultsGradesSubjectsAndTheTabBar() {
        SearchClassFragment tab = openClassTab();
        Main2Activity home = (Main2Activity) tab.getActivity();
        await(() -> tab.itemGridView.getAdapter().getItemCount() == 2);
        // R.id.gridView is the home tab bar, outside the fragment.
        View tabBar = home.findViewById(R.id.gridView);

        assertTrue(item(tab.itemGridView, 0).requestFocus());
        // press sends the key through the activity, so the focus rules decide the target; left
        // from the first result must land in the grade grid.
        press(home, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(tab.gradeGridView.hasFocus());

        assertTrue(item(tab.itemGridView, 1).requestFocus());
        // Up from the second result must land in the subject grid.
        press(home, KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(tab.subjectGridView.hasFocus());

        assertTrue(item(tab.gradeGridView, 0).requestFocus());
        // Up from the first grade leaves the fragment for the tab bar.
        press(home, KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(tabBar.hasFocus());

        assertTrue(item(tab.itemGridView, 1).requestFocus());
        // Back from inside the results must move focus to the tab bar.
        press(home, KeyEvent.KEYCODE_BACK);
        assertTrue(tabBar.hasFocus());
    }
}
