/*
 * A static helper around CaseModule.provideLocalCase: the PostUpdateLocalPackage passed in comes
 * back as Case, or a NullPointerException is thrown if it was null.
 */
package com.lordalia.xiaoy.di.module;

import com.lordalia.xiaoy.domain.interactor.Case;
import com.lordalia.xiaoy.domain.interactor.PostUpdateLocalPackage;

import dagger.internal.Preconditions;

public final class CaseModule_ProvideLocalCaseFactory {
  public static Case proxyProvideLocalCase(CaseModule instance, PostUpdateLocalPackage useCase) {
    return Preconditions.checkNotNull(
        instance.provideLocalCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
