/*
 * Sends a caller-built search map to the API service's getGameSearchResult. The map has to be in
 * place before the observable is built, since it is read then.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

import java.util.HashMap;

import rx.Observable;

/**
 * Searches online; params carry the typed "letters".
 */
public class GetGameResultByOnlineCase extends Case {

    private HashMap<String, String> params;

    public GetGameResultByOnlineCase(ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        super(repository, threadExecutor, postExecutionThread);
    }

    /**
     * Stores the caller's map itself, not a copy, and returns this for chaining. Changes the
     * caller makes to the map before the next build reach the request.
     */
    public GetGameResultByOnlineCase setParams(HashMap<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getGameSearchResult(params);
    }
}
