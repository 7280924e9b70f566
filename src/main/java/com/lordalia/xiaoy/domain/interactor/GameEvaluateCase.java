/*
 * Turns a caller-built parameter map into the API service's getTauntResult request. The same class
 * is used whether the params send an evaluation or read one.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

import java.util.HashMap;

import rx.Observable;

/**
 * Sends or reads the evaluation of an item (TauntResult).
 */
public class GameEvaluateCase extends Case {

    private HashMap<String, String> params;

    public GameEvaluateCase(ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        super(repository, threadExecutor, postExecutionThread);
    }

    /**
     * Keeps the caller's map without copying and returns this for chaining. Until it is called, a
     * null map is handed on.
     */
    public GameEvaluateCase setParams(HashMap<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getTauntResult(params);
    }
}
