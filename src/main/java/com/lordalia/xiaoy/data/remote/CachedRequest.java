/*
 * Subclasses supply the four steps, and asObservable runs them in order at each subscription.
 */
package com.lordalia.xiaoy.data.remote;

import rx.Observable;

/**
 * One server call with an optional local copy. On subscribe the cached value (if any) is emitted
 * first; then, when shouldFetch agrees, the server's answer follows and is handed to saveResult.
 */
abstract class CachedRequest<T> {

    protected abstract T loadFromCache();

    protected abstract boolean shouldFetch(T cached);

    protected abstract Observable<T> createCall();

    protected abstract void saveResult(T result);

    /**
     * For requests that keep nothing: there is no stored copy to read.
     */
    protected T readCache() {
        return null;
    }

    /**
     * Nothing runs until subscription, so the cache is read on the thread the caller subscribes
     * on.
     */
    public Observable<T> asObservable() {
        return Observable.defer(() -> {
            T cached = loadFromCache();
            // A null from loadFromCache counts as nothing stored, so nothing is emitted for it.
            Observable<T> local = cached == null ? Observable.<T>empty() : Observable.just(cached);
            // shouldFetch receives that null too; returning false yields an observable that
            // completes at once.
            if (!shouldFetch(cached)) {
                return local;
            }
            // concatWith starts the call only after the cached value is emitted. saveResult runs
            // on each server item before the item reaches the subscriber, and a failing call
            // reaches onError after the cached value.
            return local.concatWith(createCall().doOnNext(this::saveResult));
        });
    }
}
