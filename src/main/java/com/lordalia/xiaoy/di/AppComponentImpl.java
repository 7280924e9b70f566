/*
 * Builds the app-wide object graph by wiring providers from an AppModule. The Builder checks that
 * a module was supplied, and the constructor runs initialize once. initialize creates every
 * provider in dependency order, each wrapped by DoubleCheck so it creates its object on the first
 * get and returns that same object afterwards. The getters and injectService only read from these
 * providers, so every caller of one component shares the same executor, post thread, repository
 * and job executor.
 */
package com.lordalia.xiaoy.di;

import android.content.Context;

import com.lordalia.xiaoy.data.api.ApiConfig;
import com.lordalia.xiaoy.data.api.ApiService;
import com.lordalia.xiaoy.data.api.ApiServiceFactory;
import com.lordalia.xiaoy.data.cache.CacheDataStore;
import com.lordalia.xiaoy.data.cache.CacheStore;
import com.lordalia.xiaoy.data.cache.LocalStorage;
import com.lordalia.xiaoy.data.cache.LocalStorageFactory;
import com.lordalia.xiaoy.data.cache.StorageConfig;
import com.lordalia.xiaoy.data.repository.DataRepository;
import com.lordalia.xiaoy.data.remote.RemoteDataSource;
import com.lordalia.xiaoy.data.repository.RemoteDataSourceFactory;
import com.lordalia.xiaoy.data.repository.source.VideoRemoteSource;
import com.lordalia.xiaoy.data.repository.source.VideoRemoteSourceImpl;
import com.lordalia.xiaoy.data.serializer.Serializer;
import com.lordalia.xiaoy.data.serializer.SerializerFactory;
import com.lordalia.xiaoy.di.module.StorageConfigModule;
import com.lordalia.xiaoy.di.module.AppModule;
import com.lordalia.xiaoy.di.module.ContextModule;
import com.lordalia.xiaoy.di.module.ApiConfigModule;
import com.lordalia.xiaoy.di.module.JsonModule;
import com.lordalia.xiaoy.di.module.PostThreadModule;
import com.lordalia.xiaoy.di.module.ServiceModule;
import com.lordalia.xiaoy.di.module.ThreadExecutorModule;
import com.lordalia.xiaoy.service.XYService;
import com.lordalia.xiaoy.service.XYServiceInjector;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;
import com.xy51.libcommon.executor.JobExecutor;
import com.xy51.libcommon.executor.JobExecutor_Factory;
import com.xy51.libcommon.executor.UIThread;
import com.xy51.libcommon.executor.UIThread_Factory;
import com.xy51.libcommon.mapper.DataMapper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
  /**
   * Each provider field is set once in initialize and then read by later providers and by the
   * getters; none is reassigned afterwards.
   */
  private Provider<Context> contextProvider;

  private Provider<JobExecutor> jobExecutorProvider;

  private Provider<IThreadExecutor> provideThreadExecutorProvider;

  private Provider<UIThread> uIThreadProvider;

  private Provider<IPostExecutionThread> providePostThreadProvider;

  private Provider<LocalStorage> sharedPreferencesStorageProvider;

  private Provider<Serializer> jsonSerializerProvider;

  private Provider<CacheStore> cacheDataStoreProvider;

  private Provider<StorageConfig> storageConfigProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<ApiConfig> apiConfigProvider;

  private Provider<VideoRemoteSource> videoRemoteSourceImplProvider;

  private Provider<DataMapper> dataMapperProvider;

  private Provider<RemoteDataSource> dataSourceProvider;

  private Provider<DataRepository> dataRepositoryProvider;

  private AppComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Order matters here. Each provider is passed to later factories as a field value, so it must
    // be assigned before any factory that takes it, or that factory would receive null.
    this.jobExecutorProvider = DoubleCheck.provider(JobExecutor_Factory.create());

    this.contextProvider = DoubleCheck.provider(ContextModule.create(builder.appModule));

    this.provideThreadExecutorProvider =
        DoubleCheck.provider(ThreadExecutorModule.create(builder.appModule, jobExecutorProvider));

    this.uIThreadProvider = DoubleCheck.provider(UIThread_Factory.create());

    this.providePostThreadProvider =
        DoubleCheck.provider(PostThreadModule.create(builder.appModule, uIThreadProvider));

    this.sharedPreferencesStorageProvider = DoubleCheck.provider(LocalStorageFactory.create());

    this.jsonSerializerProvider = DoubleCheck.provider(SerializerFactory.create());

    // The cache store depends on the context, local storage, serializer and thread executor, so
    // those four are created first.
    this.cacheDataStoreProvider =
        DoubleCheck.provider(
            CacheDataStore.create(
                contextProvider, sharedPreferencesStorageProvider, jsonSerializerProvider, provideThreadExecutorProvider));

    // The storage config wraps the cache store, and the api config below wraps the api service;
    // both feed the video remote source.
    this.storageConfigProvider =
        DoubleCheck.provider(StorageConfigModule.create(builder.appModule, cacheDataStoreProvider));

    this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create());

    this.apiConfigProvider =
        DoubleCheck.provider(ApiConfigModule.create(builder.appModule, apiServiceProvider));

    // Built from the context, the StorageConfig provider and the ApiConfig provider.
    this.videoRemoteSourceImplProvider =
        DoubleCheck.provider(
            VideoRemoteSourceImpl.create(
                contextProvider, storageConfigProvider, apiConfigProvider));

    this.dataMapperProvider = DoubleCheck.provider(JsonModule.create(builder.appModule));

    // The repository sits at the end of the chain: the remote data source combines the video
    // remote source with the data mapper, and the repository is built from that source.
    this.dataSourceProvider =
        DoubleCheck.provider(
            RemoteDataSourceFactory.create(videoRemoteSourceImplProvider, dataMapperProvider));

    this.dataRepositoryProvider =
        DoubleCheck.provider(ServiceModule.create(builder.appModule, dataSourceProvider));
  }

  @Override
  public void injectService(XYService service) {
    // The returned instance is ignored; injection works on the passed service in place.
    injectXYService(service);
  }

  @Override
  public IThreadExecutor getThreadExecutor() {
    return provideThreadExecutorProvider.get();
  }

  @Override
  public IPostExecutionThread getPostExecutionThread() {
    return providePostThreadProvider.get();
  }

  @Override
  public DataRepository getDataRepository() {
    return dataRepositoryProvider.get();
  }

  private XYService injectXYService(XYService instance) {
    // The service gets its job executor from the same memoized provider that the thread-executor
    // factory was given, so repeated injections share one JobExecutor.
    XYServiceInjector.injectExecutor(instance, jobExecutorProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // Building without setAppModule fails here with IllegalStateException, because several
      // providers take the module inside initialize.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    public Builder setAppModule(AppModule appModule) {
      // A null module is rejected at once by checkNotNull, not later at build time.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
