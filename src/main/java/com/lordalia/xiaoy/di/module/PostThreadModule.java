/*
 * Supplies the IPostExecutionThread: each get() takes a UIThread from uiThreadProvider and returns
 * it through AppModule.providePostExecutionThread, which only changes its type.
 */
package com.lordalia.xiaoy.di.module;

import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.UIThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides AppModule.providePostExecutionThread.
 */
public final class PostThreadModule implements Factory<IPostExecutionThread> {
  private final AppModule module;

  /**
   * Called on every get(), and this provider decides whether the same UIThread comes back each
   * time. The returned object is the kind Case asks for getScheduler() when it delivers results.
   */
  private final Provider<UIThread> uiThreadProvider;

  public PostThreadModule(AppModule module, Provider<UIThread> uiThreadProvider) {
    this.module = module;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public IPostExecutionThread get() {
    return Preconditions.checkNotNull(
        module.providePostExecutionThread(uiThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PostThreadModule create(AppModule module, Provider<UIThread> uiThreadProvider) {
    return new PostThreadModule(module, uiThreadProvider);
  }
}
