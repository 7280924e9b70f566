/*
 * Supplies the Case-typed common case: each get() draws a SimpleCase from simpleCaseProvider and
 * returns it through CaseModule.provideCommonCase, failing with a NullPointerException on null.
 */
package com.lordalia.xiaoy.di.module;

import com.lordalia.xiaoy.domain.interactor.Case;
import com.lordalia.xiaoy.domain.interactor.SimpleCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() asks CaseModule for the case over a new SimpleCase.
 */
public final class CaseModule_ProvideCommonCaseFactory implements Factory<Case> {
  private final CaseModule module;

  /**
   * The account factory uses the same kind of provider. If both factories are given one provider
   * that returns a shared SimpleCase, the two bindings hand out the same object.
   */
  private final Provider<SimpleCase> simpleCaseProvider;

  public CaseModule_ProvideCommonCaseFactory(CaseModule module, Provider<SimpleCase> simpleCaseProvider) {
    this.module = module;
    this.simpleCaseProvider = simpleCaseProvider;
  }

  @Override
  public Case get() {
    return Preconditions.checkNotNull(
        module.provideCommonCase(simpleCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CaseModule_ProvideCommonCaseFactory create(
      CaseModule module, Provider<SimpleCase> simpleCaseProvider) {
    return new CaseModule_ProvideCommonCaseFactory(module, simpleCaseProvider);
  }
}
