/*
 * Creates ResetPassWordViewModule instances on demand. Both get() and provide() call
 * createInstance, which builds the module and sets its single SimpleCase from the stored provider.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResetPassWordViewModuleFactory implements Factory<ResetPassWordViewModule> {
  private final Provider<SimpleCase> simpleCaseProvider;

  public ResetPassWordViewModuleFactory(Provider<SimpleCase> provider) {
    this.simpleCaseProvider = provider;
  }

  @Override
  public ResetPassWordViewModule get() {
    return provide();
  }

  public ResetPassWordViewModule provide(){
    return createInstance(simpleCaseProvider);
    }

  public static ResetPassWordViewModule createInstance(Provider<SimpleCase> provider) {
    ResetPassWordViewModule instance = new ResetPassWordViewModule();
    // The provider is consulted here, once per created module, not when create() builds the
    // factory.
    ResetPassWordViewModuleInjector.setSimpleCase(instance, provider.get());
    return instance;
  }

  public static ResetPassWordViewModuleFactory create(Provider<SimpleCase> provider) {
    return new ResetPassWordViewModuleFactory(provider);
  }
}
