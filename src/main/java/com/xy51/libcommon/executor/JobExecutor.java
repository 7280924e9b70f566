/*
 * Runs submitted Runnables on a pool of at most three threads fed by an unbounded queue, so extra
 * tasks wait in submission order instead of being rejected.
 */
package com.xy51.libcommon.executor;

import android.support.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

/**
 * A thread pool for background work: three core threads, idle ones end after 10 s.
 */
public class JobExecutor implements IThreadExecutor {
    private final ThreadPoolExecutor threadPoolExecutor;

    @Inject
    public JobExecutor() {
        // Core and maximum are both 3, and because the LinkedBlockingQueue has no bound the pool
        // never grows past three.
        threadPoolExecutor = new ThreadPoolExecutor(3, 3, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new JobThreadFactory());
        // Lets even core threads exit after 10 idle seconds, so an idle pool holds no threads; the
        // next task starts a new one.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    @Override
    public void execute(@NonNull Runnable runnable) {
        threadPoolExecutor.execute(runnable);
    }

    private static class JobThreadFactory implements ThreadFactory {
        private final AtomicInteger counter = new AtomicInteger();

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            // Names threads android_0, android_1 and so on; the AtomicInteger keeps names distinct
            // when threads are created concurrently.
            return new Thread(runnable, "android_" + counter.getAndIncrement());
        }
    }
}
