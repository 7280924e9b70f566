package com.lordalia.xiaoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.kt720.edu.R;
import com.lordalia.xiaoy.ui.fragment.MainVideoFragment;
import com.lordalia.xiaoy.ui.widget.XyPlayerView;
import com.xy51.libcommon.utils.CacheManager;
import com.xy51.libcommon.entity.video.VideoHome;
import com.xy51.libcommon.entity.video.VideoPauseEvent;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.AppServer;

/**
 * With no server answering, the seed tab stays and the video tab offers its retry button; a retry
 * once the server answers fills the tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class HomeRetryTest {

    @BeforeClass
    public static void noServer() {
        System.setProperty("api.server", "http://127.0.0.1:1");
    }

    @AfterClass
    public static void clear() {
        System.clearProperty("api.server");
    }

    private AppServer server;

    @After
    public void tearDown() {
        AppTesting.closeScreens();
        if (server != null) server.stop();
    }

    @Test
    public void seedTabStaysAndTheRetryPanelTakesFocus() {
        // the home page another test of this JVM may have cached would show instead of the panel
        CacheManager.getInstance(RuntimeEnvironment.getApplication()).remove(VideoHome.class.getName());
        Main2Activity home = AppTesting.start(Main2Activity.class, null);
        assertEquals(1, home.getXYTopTabBarLayout().getTabHorizontalGridView().getAdapter().getItemCount());
        MainVideoFragment tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainVideoFragment) tab = (MainVideoFragment) f;
        }
        View panel = tab.getView().findViewById(R.id.refresh_layout);
        AppTesting.await(() -> panel.getVisibility() == View.VISIBLE);
        assertTrue(tab.getView().findViewById(R.id.btn_refresh).isFocused());
        assertEquals(View.GONE, tab.getView().findViewById(R.id.video_gridView).getVisibility());
        // a closing dialog (exit, personal centre) asks to play while nothing is loaded
        EventBus.getDefault().post(new VideoPauseEvent(VideoPauseEvent.startPlay));
        // retry asks again; still no server, so the panel stays
        tab.getView().findViewById(R.id.btn_refresh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppTesting.await(() -> panel.getVisibility() == View.VISIBLE);

        // once the server answers, a retry fills the tab and the header's player gets the
        // recommendation
        server = AppServer.start(0);
        System.setProperty("api.server", server.url());
        tab.getView().findViewById(R.id.btn_refresh).performClick();
        RecyclerView grid = tab.getView().findViewById(R.id.video_gridView);
        AppTesting.await(() -> grid.getLayoutManager() != null && grid.getLayoutManager().findViewByPosition(0) != null);
        XyPlayerView player = grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.player_view);
        AppTesting.await(() -> player.getPlayer() != null);
        assertEquals(View.GONE, panel.getVisibility());
    }
}
