/*
 * One static call wraps CaseModule.provideSplashBackgroundCase, so a ready GetSplashBackgroundCase
 * is returned as Case, with a NullPointerException if the result is null.
 */
package com.lordalia.xiaoy.di.module;

import com.lordalia.xiaoy.domain.interactor.Case;
import com.lordalia.xiaoy.domain.interactor.GetSplashBackgroundCase;

import dagger.internal.Preconditions;

public final class CaseModule_ProvideSplashBackgroundCaseFactory {
  public static Case proxyProvideSplashBackgroundCase(CaseModule instance, GetSplashBackgroundCase useCase) {
    return Preconditions.checkNotNull(
        instance.provideSplashBackgroundCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
