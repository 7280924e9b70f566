/*
 * Supplies StorageConfig: each get() takes a CacheStore from cacheStoreProvider, and
 * AppModule.provideStorageConfig wraps it in a new StorageConfig.
 */
package com.lordalia.xiaoy.di.module;

import com.lordalia.xiaoy.data.cache.CacheStore;
import com.lordalia.xiaoy.data.cache.StorageConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides AppModule.provideStorageConfig.
 */
public final class StorageConfigModule implements Factory<StorageConfig> {
  private final AppModule module;

  /**
   * Queried once per get(), so every StorageConfig wraps the CacheStore this provider returns at
   * that moment; if the store is shared, every config shares it.
   */
  private final Provider<CacheStore> cacheStoreProvider;

  public StorageConfigModule(AppModule module, Provider<CacheStore> cacheStoreProvider) {
    this.module = module;
    this.cacheStoreProvider = cacheStoreProvider;
  }

  @Override
  public StorageConfig get() {
    return Preconditions.checkNotNull(
        module.provideStorageConfig(cacheStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageConfigModule create(AppModule module, Provider<CacheStore> cacheStoreProvider) {
    return new StorageConfigModule(module, cacheStoreProvider);
  }
}
