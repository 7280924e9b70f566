/*
 * Backs CacheStore with LocalStorage. put turns the value into JSON at once on the caller's thread
 * and queues only the write on the executor, while get reads and decodes on the caller's thread.
 */
package com.lordalia.xiaoy.data.cache;

import android.content.Context;

import com.lordalia.xiaoy.data.serializer.Serializer;
import com.xy51.libcommon.executor.IThreadExecutor;

import java.lang.reflect.Type;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A CacheStore over LocalStorage: values are stored as JSON, and written on the thread executor so
 * callers never wait for the disk.
 */
public class CacheDataStore implements CacheStore {

    private final Context context;
    private final LocalStorage storage;
    private final Serializer serializer;
    private final IThreadExecutor executor;

    public CacheDataStore(Context context, LocalStorage storage, Serializer serializer, IThreadExecutor executor) {
        this.context = context;
        this.storage = storage;
        this.serializer = serializer;
        this.executor = executor;
    }

    @Override
    public <T> T get(String key, Type type) {
        // Reads whatever LocalStorage holds now, so a get right after put may still see the old
        // text until the queued write has run.
        return serializer.deserialize(storage.read(context, key), type);
    }

    @Override
    public void put(String key, Object value) {
        // Serialized before queuing, so changes made to the object after put never reach storage.
        final String json = serializer.serialize(value);
        executor.execute(() -> storage.write(context, key, json));
    }

    public static Factory<CacheStore> create(final Provider<Context> contextProvider,
                                             final Provider<LocalStorage> storageProvider,
                                             final Provider<Serializer> serializerProvider,
                                             final Provider<IThreadExecutor> executorProvider) {
        // Each get builds a new store from the providers' current values.
        return () -> new CacheDataStore(contextProvider.get(), storageProvider.get(),
                serializerProvider.get(), executorProvider.get());
    }
}
