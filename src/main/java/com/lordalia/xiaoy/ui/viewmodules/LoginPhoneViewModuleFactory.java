/*
 * Builds LoginPhoneViewModule instances. provide() passes the stored provider to the static
 * createInstance, which constructs the module and then assigns the SimpleCase through
 * LoginPhoneViewModuleInjector before returning it.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginPhoneViewModuleFactory implements Factory<LoginPhoneViewModule> {
  private final Provider<SimpleCase> simpleCaseProvider;

  public LoginPhoneViewModuleFactory(Provider<SimpleCase> provider) {
    this.simpleCaseProvider = provider;
  }

  @Override
  public LoginPhoneViewModule get() {
    return provide();
  }

  public LoginPhoneViewModule provide(){
    return createInstance(simpleCaseProvider);
    }

  public static LoginPhoneViewModule createInstance(Provider<SimpleCase> provider) {
    LoginPhoneViewModule instance = new LoginPhoneViewModule();
    // The module is returned only after this assignment, so callers of get() never receive it
    // without its SimpleCase.
    LoginPhoneViewModuleInjector.setSimpleCase(instance, provider.get());
    return instance;
  }

  public static LoginPhoneViewModuleFactory create(Provider<SimpleCase> provider) {
    return new LoginPhoneViewModuleFactory(provider);
  }
}
