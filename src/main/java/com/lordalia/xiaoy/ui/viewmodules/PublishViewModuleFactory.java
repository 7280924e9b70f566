/*
 * Builds PublishViewModule objects whose four SimpleCase fields, caseA through caseD, are set one
 * after another by PublishViewModuleInjector from a single provider.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PublishViewModuleFactory implements Factory<PublishViewModule> {
  private final Provider<SimpleCase> simpleCaseProvider;

  public PublishViewModuleFactory(Provider<SimpleCase> provider) {
    this.simpleCaseProvider = provider;
  }

  @Override
  public PublishViewModule get() {
    return provide();
  }

  public PublishViewModule provide(){
    return createInstance(simpleCaseProvider);
    }

  public static PublishViewModule createInstance(Provider<SimpleCase> provider) {
    PublishViewModule instance = new PublishViewModule();
    // These are four separate provider.get() calls. A provider that creates a new object per call
    // gives the fields four independent SimpleCase instances, while a caching provider makes them
    // share one.
    PublishViewModuleInjector.setCaseA(instance, provider.get());
    PublishViewModuleInjector.setCaseB(instance, provider.get());
    PublishViewModuleInjector.setCaseC(instance, provider.get());
    PublishViewModuleInjector.setCaseD(instance, provider.get());
    return instance;
  }

  public static PublishViewModuleFactory create(Provider<SimpleCase> provider) {
    return new PublishViewModuleFactory(provider);
  }
}
