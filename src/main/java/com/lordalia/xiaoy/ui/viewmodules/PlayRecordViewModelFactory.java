/*
 * Supplies PlayRecordViewModel instances. The factory keeps a SimpleCase provider, and each get()
 * constructs a new view model and injects one SimpleCase via PlayRecordViewModelInjector.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlayRecordViewModelFactory implements Factory<PlayRecordViewModel> {
  private final Provider<SimpleCase> simpleCaseProvider;

  public PlayRecordViewModelFactory(Provider<SimpleCase> provider) {
    this.simpleCaseProvider = provider;
  }

  @Override
  public PlayRecordViewModel get() {
    return provide();
  }

  public PlayRecordViewModel provide(){
    return createInstance(simpleCaseProvider);
    }

  public static PlayRecordViewModel createInstance(Provider<SimpleCase> provider) {
    PlayRecordViewModel instance = new PlayRecordViewModel();
    // Assigned after construction, so the view model's constructor runs without it.
    PlayRecordViewModelInjector.setSimpleCase(instance, provider.get());
    return instance;
  }

  /**
   * Wraps the provider without calling it; the first SimpleCase is requested on the first get().
   */
  public static PlayRecordViewModelFactory create(Provider<SimpleCase> provider) {
    return new PlayRecordViewModelFactory(provider);
  }
}
