/*
 * Supplies the DataRepository by returning whatever remoteDataSourceProvider yields, so
 * RemoteDataSource has to be a DataRepository for this class to compile.
 */
package com.lordalia.xiaoy.di.module;

import com.lordalia.xiaoy.data.remote.RemoteDataSource;
import com.lordalia.xiaoy.data.repository.DataRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Hands out the RemoteDataSource as the app's DataRepository.
 */
public final class ServiceModule implements Factory<DataRepository> {
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public ServiceModule(Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public DataRepository get() {
    // Unlike the other factories here, this one applies no null check, so a null from the provider
    // is returned as is.
    return remoteDataSourceProvider.get();
  }

  public static ServiceModule create(AppModule module, Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new ServiceModule(remoteDataSourceProvider);
  }
}
