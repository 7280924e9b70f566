/*
 * Keeps the application object and turns it, plus objects handed in by the factories in this
 * package, into the values the rest of the app is built from. Every method builds or returns its
 * value on each call and caches nothing.
 */
package com.lordalia.xiaoy.di.module;

import android.content.Context;

import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.data.api.ApiConfig;
import com.lordalia.xiaoy.data.api.ApiService;
import com.lordalia.xiaoy.data.cache.CacheStore;
import com.lordalia.xiaoy.data.cache.StorageConfig;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;
import com.xy51.libcommon.executor.JobExecutor;
import com.xy51.libcommon.executor.UIThread;
import com.xy51.libcommon.mapper.DataMapper;

/**
 * The app-wide bindings of AppComponentImpl; each provide method is reached through the module
 * factory of the same role (ContextModule, ThreadExecutorModule, ...).
 */
public class AppModule {

    private final XiaoYApplication application;

    public AppModule(XiaoYApplication application) {
        this.application = application;
    }

    Context provideContext() {
        // Read from the application on every call rather than stored.
        return application.getApplicationContext();
    }

    /**
     * Returns the same object, narrowed to its interface so users depend only on IThreadExecutor.
     */
    IThreadExecutor provideThreadExecutor(JobExecutor jobExecutor) {
        return jobExecutor;
    }

    /**
     * The UIThread is returned as is and is seen only as an IPostExecutionThread.
     */
    IPostExecutionThread providePostExecutionThread(UIThread uiThread) {
        return uiThread;
    }

    StorageConfig provideStorageConfig(CacheStore cacheStore) {
        // Builds a new StorageConfig around the given CacheStore on each call.
        return new StorageConfig(cacheStore);
    }

    /**
     * The legacy endpoints are named under /legacy/ (see VideoRemoteSourceImpl).
     */
    ApiConfig provideApiConfig(ApiService service) {
        // Builds a new ApiConfig on each call; the path string is passed in unchanged, both
        // slashes included.
        return new ApiConfig(service, "/legacy/");
    }

    /**
     * Takes no input and returns a fresh DataMapper on each call.
     */
    DataMapper provideDataMapper() {
        return new DataMapper();
    }
}
