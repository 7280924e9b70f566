/*
 * Subclasses supply only buildObservable, reading the protected repository and their own fields.
 * Threading and subscription bookkeeping stay in this base class.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * One use case: execute builds its observable, runs it on the thread executor and delivers the
 * results on the post-execution (UI) thread. Several executions may run at once; unSubscribe stops
 * them all, and the case can be executed again afterwards.
 */
public abstract class Case {

    protected final ApiService repository;
    private final IThreadExecutor threadExecutor;
    private final IPostExecutionThread postExecutionThread;
    /**
     * Collects every subscription that execute makes. It is cleared rather than unsubscribed, so
     * later adds still work.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    protected Case(ApiService repository, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        this.repository = repository;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    protected abstract Observable buildObservable();

    @SuppressWarnings("unchecked")
    public void execute(Subscriber subscriber) {
        // buildObservable is called anew on every execute, so a subclass's fields are read at that
        // moment. subscribeOn moves the work onto the executor, and observeOn moves the
        // Subscriber's callbacks to the post-execution scheduler.
        subscriptions.add(buildObservable()
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(subscriber));
    }

    public void unSubscribe() {
        subscriptions.clear();
    }
}
