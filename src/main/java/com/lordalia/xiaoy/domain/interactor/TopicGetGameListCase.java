/*
 * Passes a caller-built map with topic and page to the API service's getGameListByMap request. The
 * map must be set before the observable is built, since it is read then.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

import java.util.HashMap;

import rx.Observable;

/**
 * Gets one page of a topic's items (Game); params carry the topic and page.
 */
public class TopicGetGameListCase extends Case {

    private HashMap<String, String> params;

    public TopicGetGameListCase(ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        super(repository, threadExecutor, postExecutionThread);
    }

    /**
     * Keeps the caller's map without copying and returns this for chaining. Reusing one map for
     * the next page changes what later builds send.
     */
    public TopicGetGameListCase setParams(HashMap<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getGameListByMap(params);
    }
}
