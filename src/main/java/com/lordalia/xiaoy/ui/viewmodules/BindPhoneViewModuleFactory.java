/*
 * Supplies BindPhoneViewModule objects to Dagger. Both get() and provide() delegate to
 * createInstance, which builds a new module and fills its SimpleCase from the stored provider.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BindPhoneViewModuleFactory implements Factory<BindPhoneViewModule> {
  private final Provider<SimpleCase> simpleCaseProvider;

  public BindPhoneViewModuleFactory(Provider<SimpleCase> provider) {
    this.simpleCaseProvider = provider;
  }

  @Override
  public BindPhoneViewModule get() {
    return provide();
  }

  public BindPhoneViewModule provide(){
    return createInstance(simpleCaseProvider);
    }

  public static BindPhoneViewModule createInstance(Provider<SimpleCase> provider) {
    BindPhoneViewModule instance = new BindPhoneViewModule();
    // Reads the provider once per module, so the module gets whatever that provider returns: a
    // shared instance or a new one.
    BindPhoneViewModuleInjector.setSimpleCase(instance, provider.get());
    return instance;
  }

  public static BindPhoneViewModuleFactory create(Provider<SimpleCase> provider) {
    return new BindPhoneViewModuleFactory(provider);
  }
}
