/*
 * Checks the graph XiaoYApplication builds at start: the repository and the thread executor come
 * back as the same object on each call, the post-execution thread offers a scheduler, and the app
 * folders are set. It also runs a SimpleCase end to end against a local AppServer. Its results go
 * into a thread-safe list, and SimpleCaseTest.await pumps the main looper until one arrives.
 */
package com.lordalia.xiaoy.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.lordalia.xiaoy.AppConstants;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.data.remote.ApiService;
import com.lordalia.xiaoy.domain.interactor.SimpleCase;
import com.xy51.libcommon.entity.BaseResult;
import com.xy51.libcommon.entity.video.TopBarItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Subscriber;
import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class AppComponentImplTest {

    @Test
    public void applicationStartBuildsTheAppGraphOnce() {
        AppComponent graph = XiaoYApplication.get().getApplicationComponent();
        assertNotNull(graph.getDataRepository());
        // assertSame, not assertEquals: each getter must hand back one shared instance, not a new
        // one per call.
        assertSame(graph.getDataRepository(), graph.getDataRepository());
        assertSame(graph.getThreadExecutor(), graph.getThreadExecutor());
        assertNotNull(graph.getPostExecutionThread().getScheduler());
        // StorageUtils.init put the app's folders on a storage.
        assertNotNull(AppConstants.imageCacheDir);
    }

    @Test
    public void checkedButtonAddsNoHeightWithoutAPadding() {
        assertEquals(0, XiaoYApplication.get().getBtnAddHeight());
    }

    @Test
    public void simpleCaseOverTheDataRepositoryGetsTheServersTabs() {
        AppServer server = AppServer.start(0);
        // The property is set before the graph is used and cleared in finally. A failing assertion
        // still stops the server and leaves no stale address behind for other tests.
        System.setProperty("api.server", server.url());
        try {
            AppComponent graph = XiaoYApplication.get().getApplicationComponent();
            SimpleCase simpleCase = new SimpleCase(graph.getDataRepository(), graph.getThreadExecutor(),
                    graph.getPostExecutionThread());
            // The list is written by the subscriber and read by the waiting loop, so it is a
            // thread-safe list.
            List<BaseResult<List<TopBarItemBean>>> results = new CopyOnWriteArrayList<>();
            // setDecisionCase chooses which ApiService call the case makes and returns the case
            // itself, so execute can be chained onto it.
            simpleCase.setDecisionCase(ApiService::getTopBarItems).execute(new Subscriber<BaseResult<List<TopBarItemBean>>>() {
                @Override
                public void onNext(BaseResult<List<TopBarItemBean>> result) {
                    results.add(result);
                }

                @Override
                public void onError(Throwable e) {
                    // An error is turned into an AssertionError instead of being ignored.
                    throw new AssertionError(e);
                }

                @Override
                public void onCompleted() {
                }
            });
            // Results are posted to the main looper, so it is pumped until the first one lands;
            // the wait fails after 10 s.
            com.lordalia.xiaoy.domain.interactor.SimpleCaseTest.await(() -> !results.isEmpty());

            assertEquals(200, results.get(0).getCode());
            assertEquals("家有课堂", results.get(0).getData().get(0).getName());
        } finally {
            System.clearProperty("api.server");
            server.stop();
        }
    }
}
