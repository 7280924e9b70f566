package com.lordalia.xiaoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.kt720.edu.R;
import com.lordalia.xiaoy.ui.fragment.MainVideoFragment;
import com.xy51.libcommon.utils.CacheManager;
import com.xy51.libcommon.entity.video.VideoHome;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** With no server answering, the seed tab stays and the video tab offers its retry button. */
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

    @Test
    public void seedTabStaysAndTheRetryPanelTakesFocus() {
        // the home page another test of this JVM may have cached would show instead of the panel
        CacheManager.getInstance(RuntimeEnvironment.getApplication()).remove(VideoHome.class.getName());
        Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
        assertEquals(1, home.getXYTopTabBarLayout().getTabHorizontalGridView().getAdapter().getItemCount());
        MainVideoFragment tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainVideoFragment) tab = (MainVideoFragment) f;
        }
        View panel = tab.getView().findViewById(R.id.refresh_layout);
        HomeScreenTest.waitFor(() -> panel.getVisibility() == View.VISIBLE);
        assertTrue(tab.getView().findViewById(R.id.btn_refresh).isFocused());
        assertEquals(View.GONE, tab.getView().findViewById(R.id.video_gridView).getVisibility());
        // retry asks again; still no server, so the panel stays
        tab.getView().findViewById(R.id.btn_refresh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HomeScreenTest.waitFor(() -> panel.getVisibility() == View.VISIBLE);
    }
}
