/*
 * Deletes whatever sits at a path, file or whole directory tree, and emits whether the path is now
 * empty. setPath must be called before the observable is built, because the callable reads the
 * field then.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

import java.io.File;

import rx.Observable;

/**
 * Deletes one cached file or folder (path) and emits whether it is gone.
 */
public class ClearSpecifyCacheCase extends Case {

    private String path;

    public ClearSpecifyCacheCase(ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        super(repository, threadExecutor, postExecutionThread);
    }

    /**
     * Returns this so the path can be chained onto construction.
     */
    public ClearSpecifyCacheCase setPath(String path) {
        this.path = path;
        return this;
    }

    @Override
    protected Observable buildObservable() {
        // The callable runs on subscription and reads path at that moment. A path that never
        // existed also emits true, because exists() is false afterwards.
        return Observable.fromCallable(() -> {
            File file = new File(path);
            delete(file);
            return !file.exists();
        });
    }

    /**
     * Children are removed first, because a directory that still holds entries can't be deleted.
     * listFiles gives null for a plain file or a missing path, which ends the recursion.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
