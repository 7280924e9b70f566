/*
 * Passes a caller-built map of device parameters to the API service's getLoginUser request. The
 * resulting user observable is what this case runs.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

import java.util.HashMap;

import rx.Observable;

/**
 * Gets the user the server keeps for this device (YmUser), from the device params.
 */
public class GetDeviceIdCase extends Case {

    private HashMap<String, String> params;

    public GetDeviceIdCase(ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        super(repository, threadExecutor, postExecutionThread);
    }

    /**
     * Keeps the caller's map without copying and returns this for chaining. The map is read only
     * when the observable is built.
     */
    public GetDeviceIdCase setParams(HashMap<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getLoginUser(params);
    }
}
