/*
 * A static pass-through for CaseModule.provideGameResultCase: the supplied
 * GetGameResultByOnlineCase is returned typed as Case, and a null value throws a
 * NullPointerException instead.
 */
package com.lordalia.xiaoy.di.module;

import com.lordalia.xiaoy.domain.interactor.Case;
import com.lordalia.xiaoy.domain.interactor.GetGameResultByOnlineCase;

import dagger.internal.Preconditions;

public final class CaseModule_ProvideGameResultCaseFactory {
  public static Case proxyProvideGameResultCase(CaseModule instance, GetGameResultByOnlineCase useCase) {
    return Preconditions.checkNotNull(
        instance.provideGameResultCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
