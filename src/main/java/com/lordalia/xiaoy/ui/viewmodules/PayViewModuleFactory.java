/*
 * Creates PayViewModule objects and fills four SimpleCase slots, caseA to caseD, through
 * PayViewModuleInjector, all drawn from the same provider.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PayViewModuleFactory implements Factory<PayViewModule> {
  private final Provider<SimpleCase> simpleCaseProvider;

  public PayViewModuleFactory(Provider<SimpleCase> provider) {
    this.simpleCaseProvider = provider;
  }

  @Override
  public PayViewModule get() {
    return provide();
  }

  public PayViewModule provide(){
    return createInstance(simpleCaseProvider);
    }

  public static PayViewModule createInstance(Provider<SimpleCase> provider) {
    PayViewModule instance = new PayViewModule();
    // Each slot makes its own provider.get() call. If the provider returns a new object per call,
    // the four fields hold four separate SimpleCase instances; if it caches, they share one.
    PayViewModuleInjector.setCaseA(instance, provider.get());
    PayViewModuleInjector.setCaseB(instance, provider.get());
    PayViewModuleInjector.setCaseC(instance, provider.get());
    PayViewModuleInjector.setCaseD(instance, provider.get());
    return instance;
  }

  public static PayViewModuleFactory create(Provider<SimpleCase> provider) {
    return new PayViewModuleFactory(provider);
  }
}
