/*
 * A static bridge to CaseModule.provideDefaultGameResultCase: it takes the module and an existing
 * GetDefaultGameResultByOnlineCase and returns the case typed as Case. It throws a
 * NullPointerException if the result is null.
 */
package com.lordalia.xiaoy.di.module;

import com.lordalia.xiaoy.domain.interactor.Case;
import com.lordalia.xiaoy.domain.interactor.GetDefaultGameResultByOnlineCase;

import dagger.internal.Preconditions;

public final class CaseModule_ProvideDefaultGameResultCaseFactory {
  public static Case proxyProvideDefaultGameResultCase(CaseModule instance, GetDefaultGameResultByOnlineCase useCase) {
    return Preconditions.checkNotNull(
        instance.provideDefaultGameResultCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
