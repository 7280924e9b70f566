/*
 * Supplies the Context from AppModule.provideContext on each get(), with no caching and no other
 * inputs.
 */
package com.lordalia.xiaoy.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides AppModule.provideContext.
 */
public final class ContextModule implements Factory<Context> {
  private final AppModule module;

  public ContextModule(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // provideContext reads the application on every call, so a null application context surfaces
    // here as a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContextModule create(AppModule module) {
    return new ContextModule(module);
  }
}
