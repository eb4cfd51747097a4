/*
 * Builds a FileCacheStore from three Dagger providers. Each get or createStore call makes a new
 * store and pulls a fresh value from each provider. create is the static entry point that wires
 * the providers in.
 */
package com.solbevia.share.data.cache;

import android.content.Context;

import com.solbevia.share.domain.scheduler.ThreadExecutor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FileCacheStoreFactory implements Factory<FileCacheStore> {
    private final Provider<Context> contextProvider;
    private final Provider<FileStorage> cacheProvider;
    /**
     * Despite its name, this provider supplies the ThreadExecutor that performs the writes.
     */
    private final Provider<ThreadExecutor> storeProvider;

    @Override public FileCacheStore get() {
        return createStore();
    }

    public FileCacheStoreFactory(
            Provider<Context> contextProvider, 
            Provider<FileStorage> cacheProvider, 
            Provider<ThreadExecutor> storeProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider fails
        // later with NullPointerException in createStore.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
    }

    public FileCacheStore createStore() {
        // The argument order must match the FileCacheStore constructor: context, storage,
        // executor.
        return new FileCacheStore(contextProvider.get(), cacheProvider.get(), storeProvider.get());
    }

    public static Factory<FileCacheStore> create(
            Provider<Context> contextProvider, 
            Provider<FileStorage> cacheProvider, 
            Provider<ThreadExecutor> storeProvider) {
        return new FileCacheStoreFactory(contextProvider, cacheProvider, storeProvider);
    }
}
