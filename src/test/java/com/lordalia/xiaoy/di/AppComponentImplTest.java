package com.lordalia.xiaoy.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.lordalia.xiaoy.AppConstants;
import com.lordalia.xiaoy.XiaoYApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppComponentImplTest {

    @Test
    public void applicationStartBuildsTheAppGraphOnce() {
        AppComponent graph = XiaoYApplication.get().getApplicationComponent();
        assertNotNull(graph.getDataRepository());
        assertSame(graph.getDataRepository(), graph.getDataRepository());
        assertSame(graph.getThreadExecutor(), graph.getThreadExecutor());
        assertNotNull(graph.getPostExecutionThread().getScheduler());
        // Logger2.init put the app's folders on a storage.
        assertNotNull(AppConstants.imageCacheDir);
    }
}
