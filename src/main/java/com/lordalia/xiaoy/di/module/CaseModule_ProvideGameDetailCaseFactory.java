/*
 * Hands an existing GetGameDetail through CaseModule.provideGameDetailCase and returns it as Case;
 * the null check throws a NullPointerException rather than returning null.
 */
package com.lordalia.xiaoy.di.module;

import com.lordalia.xiaoy.domain.interactor.Case;
import com.lordalia.xiaoy.domain.interactor.GetGameDetail;

import dagger.internal.Preconditions;

public final class CaseModule_ProvideGameDetailCaseFactory {
  public static Case proxyProvideGameDetailCase(CaseModule instance, GetGameDetail useCase) {
    return Preconditions.checkNotNull(
        instance.provideGameDetailCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
