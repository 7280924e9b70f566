/*
 * Dagger factory for HomeMineViewModel. create wraps a SimpleCase provider, and every get() builds
 * a new view model through createInstance and injects one SimpleCase into it.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeMineViewModelFactory implements Factory<HomeMineViewModel> {
  private final Provider<SimpleCase> simpleCaseProvider;

  public HomeMineViewModelFactory(Provider<SimpleCase> provider) {
    this.simpleCaseProvider = provider;
  }

  @Override
  public HomeMineViewModel get() {
    return provide();
  }

  public HomeMineViewModel provide(){
    return createInstance(simpleCaseProvider);
    }

  public static HomeMineViewModel createInstance(Provider<SimpleCase> provider) {
    HomeMineViewModel instance = new HomeMineViewModel();
    // There is one provider.get() per view model, so whether two view models share a SimpleCase
    // depends on how that provider is scoped.
    HomeMineViewModelInjector.setSimpleCase(instance, provider.get());
    return instance;
  }

  public static HomeMineViewModelFactory create(Provider<SimpleCase> provider) {
    return new HomeMineViewModelFactory(provider);
  }
}
