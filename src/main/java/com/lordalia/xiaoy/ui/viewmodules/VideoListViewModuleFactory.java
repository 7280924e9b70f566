/*
 * Supplies VideoListViewModule instances. The factory stores a SimpleCase provider, and each get()
 * goes through provide() and createInstance to build a new module with one injected SimpleCase.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoListViewModuleFactory implements Factory<VideoListViewModule> {
  private final Provider<SimpleCase> simpleCaseProvider;

  public VideoListViewModuleFactory(Provider<SimpleCase> provider) {
    this.simpleCaseProvider = provider;
  }

  @Override
  public VideoListViewModule get() {
    return provide();
  }

  public VideoListViewModule provide(){
    return createInstance(simpleCaseProvider);
    }

  public static VideoListViewModule createInstance(Provider<SimpleCase> provider) {
    VideoListViewModule instance = new VideoListViewModule();
    // Injected after construction via VideoListViewModuleInjector, so the module's constructor
    // cannot rely on it.
    VideoListViewModuleInjector.setSimpleCase(instance, provider.get());
    return instance;
  }

  public static VideoListViewModuleFactory create(Provider<SimpleCase> provider) {
    return new VideoListViewModuleFactory(provider);
  }
}
