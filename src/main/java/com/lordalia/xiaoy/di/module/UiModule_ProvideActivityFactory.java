/*
 * Supplies the Activity held by a UiModule: each get() returns the module's activity and throws a
 * NullPointerException if the module was built with null.
 */
package com.lordalia.xiaoy.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UiModule_ProvideActivityFactory implements Factory<Activity> {
  private final UiModule module;

  public UiModule_ProvideActivityFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UiModule_ProvideActivityFactory create(UiModule module) {
    return new UiModule_ProvideActivityFactory(module);
  }
}
