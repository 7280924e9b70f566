/*
 * Creates VideoPriceViewModule objects for Dagger. createInstance constructs the module and gives
 * it a SimpleCase obtained from the provider at that moment.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoPriceViewModuleFactory implements Factory<VideoPriceViewModule> {
  private final Provider<SimpleCase> simpleCaseProvider;

  public VideoPriceViewModuleFactory(Provider<SimpleCase> provider) {
    this.simpleCaseProvider = provider;
  }

  @Override
  public VideoPriceViewModule get() {
    return provide();
  }

  public VideoPriceViewModule provide(){
    return createInstance(simpleCaseProvider);
    }

  public static VideoPriceViewModule createInstance(Provider<SimpleCase> provider) {
    VideoPriceViewModule instance = new VideoPriceViewModule();
    VideoPriceViewModuleInjector.setSimpleCase(instance, provider.get());
    return instance;
  }

  /**
   * Only captures the provider. No SimpleCase is created until get() or provide() runs, and each
   * such call asks the provider again.
   */
  public static VideoPriceViewModuleFactory create(Provider<SimpleCase> provider) {
    return new VideoPriceViewModuleFactory(provider);
  }
}
