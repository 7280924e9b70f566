/*
 * Sends an existing GetNewGameCountCase through CaseModule.provideNewGameCountCase and returns it
 * as Case. No instance of this class exists, and a null result ends in a NullPointerException.
 */
package com.lordalia.xiaoy.di.module;

import com.lordalia.xiaoy.domain.interactor.Case;
import com.lordalia.xiaoy.domain.interactor.GetNewGameCountCase;

import dagger.internal.Preconditions;

public final class CaseModule_ProvideNewGameCountCaseFactory {
  public static Case proxyProvideNewGameCountCase(CaseModule instance, GetNewGameCountCase useCase) {
    return Preconditions.checkNotNull(
        instance.provideNewGameCountCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
