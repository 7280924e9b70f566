/*
 * Builds VideoHomeViewModule objects with two SimpleCase dependencies, useCase and labelUseCase,
 * both taken from the one provider and assigned through VideoHomeViewModuleInjector.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoHomeViewModuleFactory implements Factory<VideoHomeViewModule> {
  private final Provider<SimpleCase> simpleCaseProvider;

  public VideoHomeViewModuleFactory(Provider<SimpleCase> provider) {
    this.simpleCaseProvider = provider;
  }

  @Override
  public VideoHomeViewModule get() {
    return provide();
  }

  public VideoHomeViewModule provide(){
    return createInstance(simpleCaseProvider);
    }

  public static VideoHomeViewModule createInstance(Provider<SimpleCase> provider) {
    VideoHomeViewModule instance = new VideoHomeViewModule();
    // There are two provider.get() calls. The two fields are distinct objects only if the provider
    // returns a new SimpleCase on each call; otherwise they share one.
    VideoHomeViewModuleInjector.setUseCase(instance, provider.get());
    VideoHomeViewModuleInjector.setLabelUseCase(instance, provider.get());
    return instance;
  }

  public static VideoHomeViewModuleFactory create(Provider<SimpleCase> provider) {
    return new VideoHomeViewModuleFactory(provider);
  }
}
