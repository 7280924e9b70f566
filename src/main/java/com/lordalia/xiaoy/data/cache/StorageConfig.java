/*
 * Hands the data layer the CacheStore it keeps server answers in; the store is fixed at
 * construction.
 */
package com.lordalia.xiaoy.data.cache;

/**
 * Where the data layer keeps answers for use when the server can't be reached.
 */
public class StorageConfig {

    private final CacheStore store;

    public StorageConfig(CacheStore store) {
        this.store = store;
    }

    public CacheStore getStore() {
        return store;
    }
}
