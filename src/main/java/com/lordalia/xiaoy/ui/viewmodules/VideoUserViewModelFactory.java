/*
 * Creates the VideoUserViewModel defined alongside it. Each get() builds a new view model and
 * passes one SimpleCase from the provider to VideoUserViewModelInjector.setSimpleCase.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoUserViewModelFactory implements Factory<VideoUserViewModel> {
  private final Provider<SimpleCase> simpleCaseProvider;

  public VideoUserViewModelFactory(Provider<SimpleCase> provider) {
    this.simpleCaseProvider = provider;
  }

  @Override
  public VideoUserViewModel get() {
    return provide();
  }

  public VideoUserViewModel provide(){
    return createInstance(simpleCaseProvider);
    }

  public static VideoUserViewModel createInstance(Provider<SimpleCase> provider) {
    VideoUserViewModel instance = new VideoUserViewModel();
    // This runs before the instance is returned, so no caller sees the view model before the
    // SimpleCase is handed over.
    VideoUserViewModelInjector.setSimpleCase(instance, provider.get());
    return instance;
  }

  public static VideoUserViewModelFactory create(Provider<SimpleCase> provider) {
    return new VideoUserViewModelFactory(provider);
  }
}
