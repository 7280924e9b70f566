/*
 * Dagger factory for VideoDetailViewModel. It holds a SimpleCase provider and, on every get(),
 * returns a newly constructed view model whose SimpleCase has been set through
 * VideoDetailViewModelInjector.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoDetailViewModelFactory implements Factory<VideoDetailViewModel> {
  private final Provider<SimpleCase> simpleCaseProvider;

  public VideoDetailViewModelFactory(Provider<SimpleCase> provider) {
    this.simpleCaseProvider = provider;
  }

  @Override
  public VideoDetailViewModel get() {
    return provide();
  }

  public VideoDetailViewModel provide(){
    return createInstance(simpleCaseProvider);
    }

  public static VideoDetailViewModel createInstance(Provider<SimpleCase> provider) {
    VideoDetailViewModel instance = new VideoDetailViewModel();
    // Because the dependency is set after the constructor, the view model's constructor cannot use
    // its SimpleCase.
    VideoDetailViewModelInjector.setSimpleCase(instance, provider.get());
    return instance;
  }

  public static VideoDetailViewModelFactory create(Provider<SimpleCase> provider) {
    return new VideoDetailViewModelFactory(provider);
  }
}
