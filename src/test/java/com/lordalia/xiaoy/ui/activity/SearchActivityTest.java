/*
 * Tests the on-screen keyboard search screen. Each key typed issues a search, the tip text and
 * game grid show the answer, and a failed request shows a retry panel. One server runs for the
 * whole class, and the screen reaches it through the api.server system property. Tests point that
 * property at a stopped server's address to force a failure, then back at the live one to retry.
 * tearDown closes the screens and clears the property, so no test inherits another's state. Keys
 * are pressed by their label through key, which searches the view tree.
 */
package com.lordalia.xiaoy.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.AppTesting;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.AppServer;

/** The keyboard search screen against the server stand-in (its games: sudoku, wordpuzzle, kousuan). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class SearchActivityTest {

    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        // Port 0 lets the server take any free port; url() reports the one chosen.
        server = AppServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void tearDown() {
        AppTesting.closeScreens();
        System.clearProperty("api.server");
    }

    /** The screen with its default games shown. */
    private static SearchActivity start() {
        // Set before the screen starts, because starting loads the default games right away.
        System.setProperty("api.server", server.url());
        SearchActivity screen = AppTesting.start(SearchActivity.class, null);
        // Three items means the default games have arrived, and the tip shows the default heading.
        AppTesting.await(() -> grid(screen).getAdapter().getItemCount() == 3);
        assertEquals("大家都在搜:", tip(screen));
        return screen;
    }

    private static RecyclerView grid(SearchActivity screen) {
        return screen.findViewById(R.id.mRecyclerView);
    }

    private static String tip(SearchActivity screen) {
        return ((TextView) screen.findViewById(R.id.tvResultTip)).getText().toString();
    }

    /**
     * Depth-first search that returns the first match in child order, or null. Requiring focusable
     * skips plain labels that share a key's text.
     */
    private static View key(View view, String text) {
        if (view instanceof TextView && view.isFocusable() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = key(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void type(SearchActivity screen, String text) {
        // Throws NullPointerException if no key has this label.
        key(screen.findViewById(R.id.keyBoardView), text).performClick();
    }

    private static String deadServer() {
        // Started and stopped at once, so its address has nothing listening and requests to it
        // fail.
        AppServer dead = AppServer.start(0);
        dead.stop();
        return dead.url();
    }

    @Test
    public void eachKeySearchesTheTypedLetters() {
        SearchActivity screen = start();
        type(screen, "S");
        // the spinner runs until the answer comes
        assertEquals(View.VISIBLE, screen.findViewById(R.id.im_loader).getVisibility());
        // S alone matches two games; adding U and D narrows it to one.
        AppTesting.await(() -> tip(screen).equals("为您搜出2款游戏："));
        assertEquals(View.GONE, screen.findViewById(R.id.im_loader).getVisibility());
        type(screen, "U");
        type(screen, "D");
        AppTesting.await(() -> tip(screen).equals("为您搜出1款游戏："));
        AppTesting.await(() -> grid(screen).getLayoutManager().findViewByPosition(0) != null);
        assertEquals("数独挑战", ((TextView) grid(screen).getLayoutManager().findViewByPosition(0).findViewById(R.id.tvGameName)).getText().toString());

        // no hits: the default games under the "nothing found" tip
        type(screen, "Q");
        AppTesting.await(() -> tip(screen).equals("未搜索到游戏，为您推荐："));
        // On no hits the three default games are listed again.
        assertEquals(3, grid(screen).getAdapter().getItemCount());

        // clearing the input shows the defaults again without a request
        type(screen, "清空");
        // Checked without waiting, so clearing updates the tip and grid synchronously.
        assertEquals("大家都在搜:", tip(screen));
        assertEquals(3, grid(screen).getAdapter().getItemCount());
    }

    @Test
    public void aFailedSearchShowsTheRetryPanelEveryTime() {
        SearchActivity screen = start();
        View panel = screen.findViewById(R.id.rl_loading);
        assertEquals(View.GONE, panel.getVisibility());

        // Switched before typing, so the search that X triggers goes to the dead address.
        System.setProperty("api.server", deadServer());
        type(screen, "X");
        AppTesting.await(() -> panel.getVisibility() == View.VISIBLE);
        // The grid is made INVISIBLE, not GONE, while the panel shows.
        assertEquals(View.INVISIBLE, grid(screen).getVisibility());

        System.setProperty("api.server", server.url());
        // Retry repeats the search against the live server. X has no hits there, so the no-hit tip
        // and the defaults appear and the panel hides.
        panel.findViewById(R.id.btn_loading_retry).performClick();
        AppTesting.await(() -> tip(screen).equals("未搜索到游戏，为您推荐："));
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, grid(screen).getVisibility());

        // after a load that hid it, the next failure shows the panel again
        System.setProperty("api.server", deadServer());
        type(screen, "Z");
        AppTesting.await(() -> panel.getVisibility() == View.VISIBLE);
    }

    @Test
    public void anEmptyListLeavesTheGridOutOfFocus() {
        // the first answer comes after a failed start: a search with no hits, so no default games
        System.setProperty("api.server", deadServer());
        // The start-up load fails, so the panel shows before anything is typed.
        SearchActivity screen = AppTesting.start(SearchActivity.class, null);
        View panel = screen.findViewById(R.id.rl_loading);
        AppTesting.await(() -> panel.getVisibility() == View.VISIBLE);
        // Q is typed while the panel shows, so the retry below searches for Q. No default games
        // have been loaded yet to fall back on.
        type(screen, "Q");
        System.setProperty("api.server", server.url());
        panel.findViewById(R.id.btn_loading_retry).performClick();
        AppTesting.await(() -> grid(screen).getVisibility() == View.VISIBLE);
        // An empty grid is kept from taking focus, so focus cannot move into nothing.
        assertEquals(0, grid(screen).getAdapter().getItemCount());
        assertFalse(grid(screen).isFocusable());
    }

    @Test
    public void aTileKeptInFocusGetsTheShimmer() {
        SearchActivity screen = start();
        // The shimmer starts hidden until some tile has held focus.
        assertTrue(screen.viewGlitterFragment.isHidden());
        AppTesting.await(() -> grid(screen).getLayoutManager().findViewByPosition(0) != null);
        View tile = grid(screen).getLayoutManager().findViewByPosition(0).findViewById(R.id.flFocusBorder);
        assertTrue(tile.requestFocus());
        // shown one second after the tile took focus
        AppTesting.await(() -> !screen.viewGlitterFragment.isHidden());

        // Moving focus to a keyboard key hides the shimmer once the queued main-looper work runs.
        assertTrue(key(screen.findViewById(R.id.keyBoardView), "A").requestFocus());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.viewGlitterFragment.isHidden());
    }
}
