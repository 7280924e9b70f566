/*
 * Produces the SimpleCase-typed account case. Each get() takes a SimpleCase from
 * simpleCaseProvider, runs it through CaseModule.provideAccountCase and returns it unchanged,
 * throwing a NullPointerException if it is null.
 */
package com.lordalia.xiaoy.di.module;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() asks CaseModule for the case over a new SimpleCase.
 */
public final class CaseModule_ProvideAccountCaseFactory implements Factory<SimpleCase> {
  private final CaseModule module;

  /**
   * Asked once per get(); whether that yields a new or a shared SimpleCase is up to the provider.
   */
  private final Provider<SimpleCase> simpleCaseProvider;

  public CaseModule_ProvideAccountCaseFactory(CaseModule module, Provider<SimpleCase> simpleCaseProvider) {
    this.module = module;
    this.simpleCaseProvider = simpleCaseProvider;
  }

  @Override
  public SimpleCase get() {
    return Preconditions.checkNotNull(
        module.provideAccountCase(simpleCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CaseModule_ProvideAccountCaseFactory create(
      CaseModule module, Provider<SimpleCase> simpleCaseProvider) {
    return new CaseModule_ProvideAccountCaseFactory(module, simpleCaseProvider);
  }
}
