/*
 * Supplies a DataMapper from AppModule.provideDataMapper on each get(); it needs only the module.
 */
package com.lordalia.xiaoy.di.module;

import com.xy51.libcommon.mapper.DataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides AppModule.provideDataMapper.
 */
public final class JsonModule implements Factory<DataMapper> {
  private final AppModule module;

  public JsonModule(AppModule module) {
    this.module = module;
  }

  @Override
  public DataMapper get() {
    // provideDataMapper constructs a new mapper on each call, so every get() returns a distinct
    // DataMapper and this null check cannot fire.
    return Preconditions.checkNotNull(
        module.provideDataMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static JsonModule create(AppModule module) {
    return new JsonModule(module);
  }
}
