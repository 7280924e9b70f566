package com.liulishuo.okdownload;

import com.liulishuo.okdownload.core.cause.EndCause;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class c_2 extends com.liulishuo.okdownload.core.g.a_2 implements Runnable {
  /**
   * No core threads, no upper bound and a SynchronousQueue: every submitted task gets a thread at
   * once, and idle threads end after 30 seconds.
   */
  private static final Executor f =
      new ThreadPoolExecutor(0, Integer.MAX_VALUE, 30, TimeUnit.SECONDS,
          new SynchronousQueue<Runnable>(),
          com.liulishuo.okdownload.core.c_2.a("OkDownload DynamicSerial", false));
  private final ArrayList<d> g;
  volatile d d;
  volatile boolean a = false;
  volatile boolean b = false;
  volatile boolean c = false;

  com.liulishuo.okdownload.core.g.b_2 e;

  c_2(a_2 listener, ArrayList<d> tasks) {
    e =
        new com.liulishuo.okdownload.core.g.b_2.a_2()
            .a(this).a(listener)
            .a();
    this.g = tasks;
  }

  public c_2() {
    this(null);
  }

  public c_2(a_2 listener) {
    this(listener, new ArrayList<d>());
  }

  // Runs the queued tasks one after another until the queue is empty or stopped.
  @Override public void run() {
    // Checked once per task, so a task already running is not interrupted when a is set.
    while (!a) {
      final d task;
      synchronized (this) {
        // On an empty queue or when c is set, d and b are cleared and the loop ends.
        if (g.isEmpty() || c) {
          d = null;
          b = false;
          return;
        }
        // Taken under the lock; the task then runs outside it, so the synchronized callbacks are
        // not blocked meanwhile.
        task = g.remove(0);
      }
      task.b(e);
    }
  }

  @Override public void a(d task) {
    d = task;
  }

  @Override public synchronized void a(d task, EndCause cause, Exception exception) {
    // d is cleared only when the task that ended is the current one and it was not canceled.
    if (cause != EndCause.CANCELED) {
      if (task == d) {
        d = null;
      }
    }
  }
}
