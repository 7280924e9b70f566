/*
 * Checks that SimpleCase hands its repository to the chosen call, delivers both values and errors
 * on the main looper, and drops running calls on unSubscribe. The recorder subscriber writes each
 * delivery, and whether it came on the main looper, into two thread-safe lists that the test
 * reads. The static await helper, which other tests also use, pumps the main looper while the
 * executor's background threads finish.
 */
package com.lordalia.xiaoy.domain.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.lordalia.xiaoy.data.remote.RemoteDataSource;
import com.xy51.libcommon.executor.JobExecutor;
import com.xy51.libcommon.executor.UIThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class SimpleCaseTest {

    private final List<Object> delivered = new CopyOnWriteArrayList<>();
    private final List<Boolean> onUiThread = new CopyOnWriteArrayList<>();

    @Test
    public void deliversResultsAndErrorsOnTheUiThreadUntilUnsubscribed() {
        // Every case below returns its own observable and never calls the service, so the
        // repository needs no working client.
        RemoteDataSource repository = new RemoteDataSource(null);
        SimpleCase simpleCase = new SimpleCase(repository, new JobExecutor(), new UIThread());
        // A one-element array lets the lambda record the service it was given, since a lambda
        // captures only effectively final locals.
        ApiService[] seen = new ApiService[1];
        // The subject never emits on its own, so the third call stays subscribed and unSubscribe
        // has a live subscription to drop.
        PublishSubject<String> pending = PublishSubject.create();

        simpleCase.setDecisionCase(service -> {
            seen[0] = service;
            return Observable.just("lessons");
        }).execute(recorder());
        simpleCase.setDecisionCase(service -> Observable.error(new IOException("offline"))).execute(recorder());
        simpleCase.setDecisionCase(service -> pending).execute(recorder());
        // Waits for the value and the error, in either order because they run on executor threads,
        // and for the third call to have subscribed to the subject.
        await(() -> delivered.size() == 2 && pending.hasObservers());

        assertSame(repository, seen[0]);
        assertTrue(delivered.contains("lessons"));
        assertTrue(delivered.contains("offline"));
        // Any delivery that arrived off the main looper would have added false.
        assertFalse(onUiThread.contains(false));

        // After unSubscribe the subject has no observers. The later onNext reaches nobody, and
        // idling the looper flushes anything that could have been posted, so the count stays at 2.
        simpleCase.unSubscribe();
        assertFalse(pending.hasObservers());
        pending.onNext("too late");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, delivered.size());
    }

    private Subscriber<Object> recorder() {
        return new Subscriber<Object>() {
            @Override
            public void onNext(Object o) {
                onUiThread.add(Looper.myLooper() == Looper.getMainLooper());
                delivered.add(o);
            }

            @Override
            public void onError(Throwable e) {
                onUiThread.add(Looper.myLooper() == Looper.getMainLooper());
                delivered.add(e.getMessage());
            }

            @Override
            public void onCompleted() {
            }
        };
    }

    /** Runs the main looper until the condition holds (the cases work on the executor's threads). */
    public static void await(BooleanSupplier condition) {
        // The deadline is 10 s. Each round idles the main looper so posted deliveries run, then
        // sleeps 10 ms so background threads can progress.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
