/*
 * A static-only helper: it runs the given GameEvaluateCase through
 * CaseModule.provideGameEvaluateCase and returns it as Case, raising a NullPointerException with
 * the Dagger message if it is null.
 */
package com.lordalia.xiaoy.di.module;

import com.lordalia.xiaoy.domain.interactor.Case;
import com.lordalia.xiaoy.domain.interactor.GameEvaluateCase;

import dagger.internal.Preconditions;

public final class CaseModule_ProvideGameEvaluateCaseFactory {
  public static Case proxyProvideGameEvaluateCase(CaseModule instance, GameEvaluateCase useCase) {
    return Preconditions.checkNotNull(
        instance.provideGameEvaluateCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
