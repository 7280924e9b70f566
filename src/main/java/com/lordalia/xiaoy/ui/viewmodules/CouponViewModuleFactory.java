/*
 * Creates CouponViewModule objects for injection. Each get() call goes through provide() to
 * createInstance, so every request yields a new module with its SimpleCase set.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CouponViewModuleFactory implements Factory<CouponViewModule> {
  private final Provider<SimpleCase> simpleCaseProvider;

  public CouponViewModuleFactory(Provider<SimpleCase> provider) {
    this.simpleCaseProvider = provider;
  }

  @Override
  public CouponViewModule get() {
    return provide();
  }

  public CouponViewModule provide(){
    return createInstance(simpleCaseProvider);
    }

  public static CouponViewModule createInstance(Provider<SimpleCase> provider) {
    CouponViewModule instance = new CouponViewModule();
    // The SimpleCase is set after construction, so the CouponViewModule constructor cannot use it.
    CouponViewModuleInjector.setSimpleCase(instance, provider.get());
    return instance;
  }

  /**
   * Only stores the provider; no SimpleCase is requested until get() runs.
   */
  public static CouponViewModuleFactory create(Provider<SimpleCase> provider) {
    return new CouponViewModuleFactory(provider);
  }
}
