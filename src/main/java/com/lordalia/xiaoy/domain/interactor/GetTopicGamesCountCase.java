/*
 * Sends a topic label id to the API service's getGameString request. The label id has to be set
 * before the observable is built, because it is read at that moment.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

import rx.Observable;

/**
 * Gets the item count of a topic label, as text.
 */
public class GetTopicGamesCountCase extends Case {

    private String labelId;

    public GetTopicGamesCountCase(ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        super(repository, threadExecutor, postExecutionThread);
    }

    /**
     * Returns this so the label can be chained onto construction. A null label id is passed on
     * unchanged.
     */
    public GetTopicGamesCountCase setLabelId(String labelId) {
        this.labelId = labelId;
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getGameString(labelId);
    }
}
