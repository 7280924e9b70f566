/*
 * Passes the given TopicGetGameListCase through CaseModule.provideTopicGameListCase and returns it
 * typed as Case; a null result throws a NullPointerException.
 */
package com.lordalia.xiaoy.di.module;

import com.lordalia.xiaoy.domain.interactor.Case;
import com.lordalia.xiaoy.domain.interactor.TopicGetGameListCase;

import dagger.internal.Preconditions;

public final class CaseModule_ProvideTopicGameListCaseFactory {
  public static Case proxyProvideTopicGameListCase(CaseModule instance, TopicGetGameListCase useCase) {
    return Preconditions.checkNotNull(
        instance.provideTopicGameListCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
