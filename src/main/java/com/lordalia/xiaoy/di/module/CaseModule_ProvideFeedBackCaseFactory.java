/*
 * Has one static method: the given PostFeedBackCase goes through CaseModule.provideFeedBackCase
 * and comes back as Case, or a NullPointerException is thrown if it is null.
 */
package com.lordalia.xiaoy.di.module;

import com.lordalia.xiaoy.domain.interactor.Case;
import com.lordalia.xiaoy.domain.interactor.PostFeedBackCase;

import dagger.internal.Preconditions;

public final class CaseModule_ProvideFeedBackCaseFactory {
  public static Case proxyProvideFeedBackCase(CaseModule instance, PostFeedBackCase useCase) {
    return Preconditions.checkNotNull(
        instance.provideFeedBackCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
