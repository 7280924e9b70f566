/*
 * Supplies YCoinViewModule instances. Each get() builds a new module and passes one SimpleCase
 * from the stored provider to YCoinViewModuleInjector before returning it.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class YCoinViewModuleFactory implements Factory<YCoinViewModule> {
  private final Provider<SimpleCase> simpleCaseProvider;

  public YCoinViewModuleFactory(Provider<SimpleCase> provider) {
    this.simpleCaseProvider = provider;
  }

  @Override
  public YCoinViewModule get() {
    return provide();
  }

  public YCoinViewModule provide(){
    return createInstance(simpleCaseProvider);
    }

  public static YCoinViewModule createInstance(Provider<SimpleCase> provider) {
    YCoinViewModule instance = new YCoinViewModule();
    // Called once per module; because each module gets its own provider.get(), sharing depends on
    // the provider's scope.
    YCoinViewModuleInjector.setSimpleCase(instance, provider.get());
    return instance;
  }

  public static YCoinViewModuleFactory create(Provider<SimpleCase> provider) {
    return new YCoinViewModuleFactory(provider);
  }
}
