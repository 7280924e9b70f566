/*
 * Reads one string from the API service by key through getStringByKey and runs that as the case's
 * observable. Whatever is in the key field when the observable is built is sent with the request.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

import rx.Observable;

/**
 * Gets the text stored under key, e.g. the count of new items.
 */
public class GetNewGameCountCase extends Case {

    private String key;

    public GetNewGameCountCase(ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        super(repository, threadExecutor, postExecutionThread);
    }

    @Override
    protected Observable buildObservable() {
        return repository.getStringByKey(key);
    }
}
