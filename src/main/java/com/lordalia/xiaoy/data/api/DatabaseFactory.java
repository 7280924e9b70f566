package com.lordalia.xiaoy.data.api;

import dagger.internal.Factory;

/**
 * Provides the transport of the legacy endpoints: the ApiClient singleton.
 */
public final class DatabaseFactory implements Factory<ApiService> {
  private static final DatabaseFactory INSTANCE = new DatabaseFactory();

  @Override
  public ApiService get() {
    return ApiClient.getInstance();
  }

  public static DatabaseFactory create() {
    return INSTANCE;
  }
}
