/*
 * Routes a given GetKKRoomListCase through CaseModule.provideKKRoomListCase in a single static
 * call, returning Case and rejecting null with a NullPointerException.
 */
package com.lordalia.xiaoy.di.module;

import com.lordalia.xiaoy.domain.interactor.Case;
import com.lordalia.xiaoy.domain.interactor.GetKKRoomListCase;

import dagger.internal.Preconditions;

public final class CaseModule_ProvideKKRoomListCaseFactory {
  public static Case proxyProvideKKRoomListCase(CaseModule instance, GetKKRoomListCase useCase) {
    return Preconditions.checkNotNull(
        instance.provideKKRoomListCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
