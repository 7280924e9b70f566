package com.liulishuo.okdownload;

import com.liulishuo.okdownload.core.cause.EndCause;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class c_2 extends com.liulishuo.okdownload.core.listener.DownloadListener2 implements Runnable {
  /**
   * No core threads, no upper bound and a SynchronousQueue: every submitted task gets a thread at
   * once, and idle threads end after 30 seconds.
   */
  private static final Executor f =
      new ThreadPoolExecutor(0, Integer.MAX_VALUE, 30, TimeUnit.SECONDS,
          new SynchronousQueue<Runnable>(),
          com.liulishuo.okdownload.core.Util.threadFactory("OkDownload DynamicSerial", false));
  private final ArrayList<DownloadTask> g;
  volatile DownloadTask d;
  volatile boolean a = false;
  volatile boolean b = false;
  volatile boolean c = false;

  com.liulishuo.okdownload.core.listener.DownloadListenerBunch e;

  c_2(DownloadListener listener, ArrayList<DownloadTask> tasks) {
    e =
        new com.liulishuo.okdownload.core.listener.DownloadListenerBunch.Builder()
            .append(this).append(listener)
            .build();
    this.g = tasks;
  }

  public c_2() {
    this(null);
  }

  public c_2(DownloadListener listener) {
    this(listener, new ArrayList<DownloadTask>());
  }

  // Runs the queued tasks one after another until the queue is empty or stopped.
  @Override public void run() {
    // Checked once per task, so a task already running is not interrupted when a is set.
    while (!a) {
      final DownloadTask task;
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
      task.execute(e);
    }
  }

  @Override public void taskStart(DownloadTask task) {
    d = task;
  }

  @Override public synchronized void taskEnd(DownloadTask task, EndCause cause, Exception exception) {
    // d is cleared only when the task that ended is the current one and it was not canceled.
    if (cause != EndCause.CANCELED) {
      if (task == d) {
        d = null;
      }
    }
  }
}
