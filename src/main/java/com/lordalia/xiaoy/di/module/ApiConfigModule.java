/*
 * Supplies ApiConfig values: each get() takes an ApiService from serviceProvider, hands it to
 * AppModule.provideApiConfig and returns the new config. Dagger's Preconditions turns a null
 * result into a NullPointerException.
 */
package com.lordalia.xiaoy.di.module;

import com.lordalia.xiaoy.data.api.ApiConfig;
import com.lordalia.xiaoy.data.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides AppModule.provideApiConfig.
 */
public final class ApiConfigModule implements Factory<ApiConfig> {
  private final AppModule module;

  private final Provider<ApiService> serviceProvider;

  public ApiConfigModule(AppModule module, Provider<ApiService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ApiConfig get() {
    // Nothing is cached, so two get() calls give two ApiConfig objects, each built over whatever
    // service the provider gave at that moment.
    return Preconditions.checkNotNull(
        module.provideApiConfig(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiConfigModule create(AppModule module, Provider<ApiService> serviceProvider) {
    return new ApiConfigModule(module, serviceProvider);
  }
}
