/*
 * Passes a caller-built parameter map to the API service's getCinemas request and uses that as the
 * case's observable. setParams must run first.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

import java.util.HashMap;

import rx.Observable;

/**
 * Gets the list of live rooms (Cinemas) for the params.
 */
public class GetKKRoomListCase extends Case {

    private HashMap<String, String> params;

    public GetKKRoomListCase(ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        super(repository, threadExecutor, postExecutionThread);
    }

    /**
     * Keeps the caller's map without copying and returns this for chaining. A null map is passed
     * through if it was never set.
     */
    public GetKKRoomListCase setParams(HashMap<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getCinemas(params);
    }
}
