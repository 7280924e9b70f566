/*
 * Wraps the API service's getFeedbackResult call as a case. The caller supplies a parameter map.
 * The same request backs PostFeedBackCase, so only the params decide what the server returns.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

import java.util.HashMap;

import rx.Observable;

/**
 * Gets the feedback the user sent before and its answers (FeedbackResult).
 */
public class FeedBackHistoryCase extends Case {

    private HashMap<String, String> params;

    public FeedBackHistoryCase(ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        super(repository, threadExecutor, postExecutionThread);
    }

    /**
     * Keeps the caller's map itself, not a copy, and returns this for chaining. params stays null
     * until this is called.
     */
    public FeedBackHistoryCase setParams(HashMap<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getFeedbackResult(params);
    }
}
