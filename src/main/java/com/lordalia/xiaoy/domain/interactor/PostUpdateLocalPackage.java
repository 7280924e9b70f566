/*
 * Passes a caller-built map describing local packages to the API service's getPackageMark request.
 * The map must be set with setParams before the observable is built.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

import java.util.HashMap;

import rx.Observable;

/**
 * Reports the locally installed packages (params) and gets their marks back (PackageMark).
 */
public class PostUpdateLocalPackage extends Case {

    private HashMap<String, String> params;

    public PostUpdateLocalPackage(ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        super(repository, threadExecutor, postExecutionThread);
    }

    /**
     * Stores the caller's map without copying and returns this for chaining. A case whose map was
     * never set hands null to getPackageMark.
     */
    public PostUpdateLocalPackage setParams(HashMap<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getPackageMark(params);
    }
}
