/*
 * Gives Dagger a single shared factory through create, while each get call builds a new
 * FileStorage.
 */
package com.solbevia.share.data.cache;

import dagger.internal.Factory;

public final class CacheFileFactory implements Factory<FileStorage> {
    private static final CacheFileFactory INSTANCE = new CacheFileFactory();

    @Override public FileStorage get() {
        return createCacheFile();
    }

    public FileStorage createCacheFile() {
        return new FileStorage();
    }

    public static Factory<FileStorage> create() {
        return INSTANCE;
    }
}
