package com.lordalia.xiaoy.di.module;

import com.lordalia.xiaoy.data.remote.RemoteDataSource;
import com.lordalia.xiaoy.data.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides AppModule.provideDataRepository.
 */
public final class ServiceModule implements Factory<DataRepository> {
  private final AppModule module;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public ServiceModule(AppModule module, Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public DataRepository get() {
    return Preconditions.checkNotNull(
        module.provideDataRepository(remoteDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule create(AppModule module, Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new ServiceModule(module, remoteDataSourceProvider);
  }
}
