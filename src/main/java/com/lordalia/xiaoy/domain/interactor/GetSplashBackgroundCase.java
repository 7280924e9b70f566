/*
 * Exposes the API service's parameterless getStartupConfig request as a case. The class has no
 * state, so it can run as soon as it is constructed.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

import rx.Observable;

/**
 * Gets the start-up configuration text, which names the splash background.
 */
public class GetSplashBackgroundCase extends Case {

    public GetSplashBackgroundCase(ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        super(repository, threadExecutor, postExecutionThread);
    }

    @Override
    protected Observable buildObservable() {
        return repository.getStartupConfig();
    }
}
