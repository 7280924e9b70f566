/*
 * Exposes the API service's parameterless getOnlineSearchResult request as a case. The class holds
 * no fields of its own, so every build asks for the same result and needs no setup before running.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

import rx.Observable;

/**
 * Gets the results shown before anything is typed in the search.
 */
public class GetDefaultGameResultByOnlineCase extends Case {

    public GetDefaultGameResultByOnlineCase(ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        super(repository, threadExecutor, postExecutionThread);
    }

    @Override
    protected Observable buildObservable() {
        return repository.getOnlineSearchResult();
    }
}
