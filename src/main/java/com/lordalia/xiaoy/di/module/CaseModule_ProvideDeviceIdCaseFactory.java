/*
 * Passes a caller-supplied GetDeviceIdCase through CaseModule.provideDeviceIdCase in one static
 * call, returning it as Case and failing fast on null.
 */
package com.lordalia.xiaoy.di.module;

import com.lordalia.xiaoy.domain.interactor.Case;
import com.lordalia.xiaoy.domain.interactor.GetDeviceIdCase;

import dagger.internal.Preconditions;

public final class CaseModule_ProvideDeviceIdCaseFactory {
  public static Case proxyProvideDeviceIdCase(CaseModule instance, GetDeviceIdCase useCase) {
    return Preconditions.checkNotNull(
        instance.provideDeviceIdCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
