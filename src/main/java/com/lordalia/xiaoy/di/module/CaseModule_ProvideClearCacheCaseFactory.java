/*
 * Wraps CaseModule.provideClearCacheCase for callers that already hold the ClearSpecifyCacheCase.
 * The case comes back as Case, and a null result throws a NullPointerException.
 */
package com.lordalia.xiaoy.di.module;

import com.lordalia.xiaoy.domain.interactor.Case;
import com.lordalia.xiaoy.domain.interactor.ClearSpecifyCacheCase;

import dagger.internal.Preconditions;

public final class CaseModule_ProvideClearCacheCaseFactory {
  public static Case proxyProvideClearCacheCase(CaseModule instance, ClearSpecifyCacheCase useCase) {
    return Preconditions.checkNotNull(
        instance.provideClearCacheCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
