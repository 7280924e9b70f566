/*
 * Dagger factory for the cache's text store.
 */
package com.lordalia.xiaoy.data.cache;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Provides a LocalStorage kept in the shared preferences file "data_cache".
 */
public final class LocalStorageFactory implements Factory<LocalStorage> {
  private static final LocalStorageFactory INSTANCE = new LocalStorageFactory();

  @Override
  public LocalStorage get() {
    // A new object on each get, but all of them use the same preferences file and so see the same
    // data.
    return new LocalStorage() {
      @Override
      public String read(Context context, String key) {
        // A missing key yields the default, null.
        return context.getSharedPreferences("data_cache", Context.MODE_PRIVATE).getString(key, null);
      }

      @Override
      public void write(Context context, String key, String value) {
        // apply updates the in-memory preferences at once and writes the file in the background,
        // reporting no failure.
        context.getSharedPreferences("data_cache", Context.MODE_PRIVATE).edit().putString(key, value).apply();
      }
    };
  }

  public static LocalStorageFactory create() {
    return INSTANCE;
  }
}
