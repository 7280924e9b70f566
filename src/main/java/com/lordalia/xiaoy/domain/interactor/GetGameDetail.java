/*
 * Asks the API service for one item's detail through getGameDetail. The id is set with setId
 * before the case runs.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

import rx.Observable;

/**
 * Gets the detail of one item by its id (GameDetail).
 */
public class GetGameDetail extends Case {

    private String id;

    public GetGameDetail(ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        super(repository, threadExecutor, postExecutionThread);
    }

    /**
     * Returns this so setId can be chained. A null id is handed to getGameDetail unchanged.
     */
    public GetGameDetail setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getGameDetail(id);
    }
}
