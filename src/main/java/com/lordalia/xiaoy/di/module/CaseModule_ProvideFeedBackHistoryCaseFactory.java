/*
 * The static entry to CaseModule.provideFeedBackHistoryCase: the FeedBackHistoryCase passed in is
 * returned typed as Case, and a null result stops with a NullPointerException.
 */
package com.lordalia.xiaoy.di.module;

import com.lordalia.xiaoy.domain.interactor.Case;
import com.lordalia.xiaoy.domain.interactor.FeedBackHistoryCase;

import dagger.internal.Preconditions;

public final class CaseModule_ProvideFeedBackHistoryCaseFactory {
  public static Case proxyProvideFeedBackHistoryCase(CaseModule instance, FeedBackHistoryCase useCase) {
    return Preconditions.checkNotNull(
        instance.provideFeedBackHistoryCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
