/*
 * Fetches update info through ApiService.getUpdateInfo using a parameter map the caller sets. Set
 * params first, then call execute.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

import java.util.HashMap;

import rx.Observable;

/**
 * Asks whether a newer app version exists (UpdateInfo); params carry the current version.
 */
public class CheckNewVersionCase extends Case {

    /**
     * Stays null until setParams is called; if execute runs first, getUpdateInfo receives null.
     */
    private HashMap<String, String> params;

    public CheckNewVersionCase(ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        super(repository, threadExecutor, postExecutionThread);
    }

    /**
     * Returns this, so a caller can chain setParams(map).execute(subscriber). The map is stored by
     * reference, not copied.
     */
    public CheckNewVersionCase setParams(HashMap<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getUpdateInfo(params);
    }
}
