/*
 * Starts a local AppServer, points the app at it through the api.server system property, and asks
 * the app's data repository for the same video home twice. The property is set before each test
 * and cleared after it, so a later test never reads the address of a stopped server.
 */
package com.lordalia.xiaoy.data.remote;

import static org.junit.Assert.assertEquals;

import com.lordalia.xiaoy.XiaoYApplication;
import com.xy51.libcommon.entity.BaseResult;
import com.xy51.libcommon.entity.video.VideoHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class RemoteDataSourceTest {

    private AppServer server;
    private ApiService repository;

    @Before
    public void startServer() {
        server = AppServer.start(0);
        // Requests reach the local server only through this property, so it is set before the
        // repository is fetched and before any call below.
        System.setProperty("api.server", server.url());
        repository = XiaoYApplication.get().getApplicationComponent().getDataRepository();
    }

    @After
    public void stopServer() {
        System.clearProperty("api.server");
        server.stop();
    }

    @Test
    public void cachedCallsKeepTheAnswerAndGiveItBackFirst() {
        // toList().toBlocking().single() blocks until the observable completes and gathers every
        // emission into one list, so the list size counts how many answers one call produced.
        List<BaseResult<VideoHome>> first = repository.getVideoHome("11").toList().toBlocking().single();
        List<BaseResult<VideoHome>> again = repository.getVideoHome("11").toList().toBlocking().single();

        // The first call has only the server's answer; the second gives the kept copy, then the server's.
        assertEquals(1, first.size());
        assertEquals(2, again.size());
        assertEquals("英语启蒙", first.get(0).getData().getCategoryList().get(0).getName());
        assertEquals("英语启蒙", again.get(0).getData().getCategoryList().get(0).getName());
    }
}
