/*
 * Supplies the IThreadExecutor by taking a JobExecutor from jobExecutorProvider on each get() and
 * returning it, unchanged, through AppModule.provideThreadExecutor.
 */
package com.lordalia.xiaoy.di.module;

import com.xy51.libcommon.executor.IThreadExecutor;
import com.xy51.libcommon.executor.JobExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides AppModule.provideThreadExecutor.
 */
public final class ThreadExecutorModule implements Factory<IThreadExecutor> {
  private final AppModule module;

  /**
   * Its JobExecutor is handed out as an IThreadExecutor, the type Case turns into an RxJava
   * scheduler with Schedulers.from. Whether separate get() calls share one executor is up to this
   * provider.
   */
  private final Provider<JobExecutor> jobExecutorProvider;

  public ThreadExecutorModule(AppModule module, Provider<JobExecutor> jobExecutorProvider) {
    this.module = module;
    this.jobExecutorProvider = jobExecutorProvider;
  }

  @Override
  public IThreadExecutor get() {
    return Preconditions.checkNotNull(
        module.provideThreadExecutor(jobExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ThreadExecutorModule create(AppModule module, Provider<JobExecutor> jobExecutorProvider) {
    return new ThreadExecutorModule(module, jobExecutorProvider);
  }
}
