/*
 * A static-only helper with no instance or state: it passes a ready CheckNewVersionCase through
 * CaseModule.provideCheckVersionCase and rejects a null result with a NullPointerException.
 */
package com.lordalia.xiaoy.di.module;

import com.lordalia.xiaoy.domain.interactor.Case;
import com.lordalia.xiaoy.domain.interactor.CheckNewVersionCase;

import dagger.internal.Preconditions;

public final class CaseModule_ProvideCheckVersionCaseFactory {
  public static Case proxyProvideCheckVersionCase(CaseModule instance, CheckNewVersionCase useCase) {
    return Preconditions.checkNotNull(
        instance.provideCheckVersionCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
