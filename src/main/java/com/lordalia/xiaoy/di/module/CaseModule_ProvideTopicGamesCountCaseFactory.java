/*
 * A static wrapper for CaseModule.provideTopicGamesCountCase: a caller's GetTopicGamesCountCase
 * comes back as Case, and null is refused with a NullPointerException.
 */
package com.lordalia.xiaoy.di.module;

import com.lordalia.xiaoy.domain.interactor.Case;
import com.lordalia.xiaoy.domain.interactor.GetTopicGamesCountCase;

import dagger.internal.Preconditions;

public final class CaseModule_ProvideTopicGamesCountCaseFactory {
  public static Case proxyProvideTopicGamesCountCase(CaseModule instance, GetTopicGamesCountCase useCase) {
    return Preconditions.checkNotNull(
        instance.provideTopicGamesCountCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
