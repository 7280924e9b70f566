/*
 * Dagger factory whose get always returns the ApiClient singleton, so every injected ApiService
 * shares one client; create returns one shared factory.
 */
package com.lordalia.xiaoy.data.api;

import dagger.internal.Factory;

/**
 * Provides the transport of the legacy endpoints: the ApiClient singleton.
 */
public final class ApiServiceFactory implements Factory<ApiService> {
  private static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

  @Override
  public ApiService get() {
    return ApiClient.getInstance();
  }

  public static ApiServiceFactory create() {
    return INSTANCE;
  }
}
