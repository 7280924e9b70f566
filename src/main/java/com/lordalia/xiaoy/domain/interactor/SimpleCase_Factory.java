/*
 * Dagger factory that turns three providers into SimpleCase instances. Both get() and create()
 * build nothing until asked. get() asks each provider for a value and passes the three to the
 * SimpleCase constructor, so every call gives a separate case with no DecisionCase set yet.
 */
package com.lordalia.xiaoy.domain.interactor;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new SimpleCase.
 */
public final class SimpleCase_Factory implements Factory<SimpleCase> {
  /**
   * Providers are stored, not values, and are asked again on every get(). Whether cases share a
   * service or executor depends on how each provider is scoped.
   */
  private final Provider<ApiService> repositoryProvider;

  private final Provider<IThreadExecutor> threadExecutorProvider;

  private final Provider<IPostExecutionThread> postExecutionThreadProvider;

  public SimpleCase_Factory(
      Provider<ApiService> repositoryProvider,
      Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * A new instance each call, so two callers never share one case's decision or subscription.
   */
  @Override
  public SimpleCase get() {
    return new SimpleCase(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static equivalent of the constructor. It only bundles the providers and builds no case yet.
   */
  public static SimpleCase_Factory create(
      Provider<ApiService> repositoryProvider,
      Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider) {
    return new SimpleCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
