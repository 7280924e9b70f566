/*
 * Wraps the API service's getFeedbackResult call with a caller-built map. The request is identical
 * to FeedBackHistoryCase's, so the map's entries are all that mark this as a submission.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

import java.util.HashMap;

import rx.Observable;

/**
 * Sends the user's feedback (params) and gets the answer (FeedbackResult).
 */
public class PostFeedBackCase extends Case {

    private HashMap<String, String> params;

    public PostFeedBackCase(ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        super(repository, threadExecutor, postExecutionThread);
    }

    /**
     * Keeps the caller's map, not a copy, and returns this for chaining. The map must hold the
     * feedback before the case is built.
     */
    public PostFeedBackCase setParams(HashMap<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getFeedbackResult(params);
    }
}
