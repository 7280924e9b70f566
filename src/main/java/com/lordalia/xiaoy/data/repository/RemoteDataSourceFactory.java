/*
 * Dagger factory that builds a new RemoteDataSource on each get(), over whatever source the
 * provider returns at that moment.
 */
package com.lordalia.xiaoy.data.repository;

import com.lordalia.xiaoy.data.remote.RemoteDataSource;
import com.lordalia.xiaoy.data.repository.source.VideoRemoteSource;
import com.xy51.libcommon.mapper.DataMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the RemoteDataSource over the legacy source. The mapper is part of the graph but
 * RemoteDataSource hands the server's objects on as they are.
 */
public final class RemoteDataSourceFactory implements Factory<RemoteDataSource> {
  private final Provider<VideoRemoteSource> sourceProvider;

  public RemoteDataSourceFactory(Provider<VideoRemoteSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public RemoteDataSource get() {
    // Nothing is cached here, so the scoping of either object is left to the provider and to
    // whoever holds this factory.
    return new RemoteDataSource(sourceProvider.get());
  }

  /**
   * Static entry point the graph calls; it returns a new factory each time.
   */
  public static RemoteDataSourceFactory create(
      Provider<VideoRemoteSource> sourceProvider, Provider<DataMapper> mapperProvider) {
    return new RemoteDataSourceFactory(sourceProvider);
  }
}
