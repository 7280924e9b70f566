/*
 * Abstracts the RxJava Scheduler results are observed on, so it can be swapped.
 */
package com.xy51.libcommon.executor;

import rx.Scheduler;

/**
 * The thread that use case results are delivered on.
 */
public interface IPostExecutionThread {
    Scheduler getScheduler();
}
