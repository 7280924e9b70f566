/*
 * Supplies RxJava's Android main-thread scheduler, so results observed on it may touch views; the
 * empty injectable constructor lets Dagger build it.
 */
package com.xy51.libcommon.executor;

import javax.inject.Inject;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Delivers use case results on the Android main thread.
 */
public class UIThread implements IPostExecutionThread {

    @Inject
    public UIThread() {
    }

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
